/*
 * Applet shell that creates one BelvoZaPanel engine, sizes its drawing context from the width and
 * height parameters, and offers public answer methods. init builds the engine when there is none
 * and sizes it only then; start and stop forward to it, and destroy drops it so a later init
 * rebuilds it. getAnswer reads either the board's selected choice or a description of the
 * construction and records a score in evaluation, which getEvaluation returns, calling getAnswer
 * first if no score has been recorded yet.
 */
package unnamed;

import belvoza.BelvoZa;
import belvoza.BelvoZaPanel;
import belvoza.i18n.Messages;
import belvoza.model.Construction;
import belvoza.model.EvalContext;
import belvoza.model.Layout;
import belvoza.ui.ScriptStore;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Image;

public class BelvoZaApplet extends Applet {
	/**
	 * The toolbar's icons by button id; a null slot is loaded by name.
	 */
	public static Image[] images = new Image[ScriptStore.BUTTON_IDS];

	private int width;
	private int height;

	private BelvoZaPanel engine = null;

	/**
	 * These three methods reach the answer sheet through the engine's controller and model; any
	 * failure, such as a null engine, is printed and gives "" or -1 instead.
	 */
	public void preparaResposta() {
		try {engine.getController().getModel().getAnswerSheet().reset();
		} catch (Exception e) {System.err.println("Erro: 1 "+e);}
	} //fim preparaResposta

	public String arquivoWeb() {
		try {return engine.getController().getModel().getAnswerSheet().getFileName();
		} catch (Exception e) {System.err.println("Erro: 2 "+e); return "";}
	} //fim arquivoWeb

	public int resultado() {
		try {return engine.getController().getModel().getAnswerSheet().getResult();
		} catch (Exception e) {System.err.println("Erro: 3 "+e);}
	    return -1;
	} //fim resultado

	private static int instances=0;
	private int appletId = -1;
	
	/**
	 * Both assume init has created the engine; after destroy the engine is null.
	 */
	public void start() {engine.start();}
	public void stop() {engine.stop();}

	public final void destroy() {
		this.removeAll();
		super.destroy();
		engine.removeAll();
		engine.destroy();
		engine = null;
	}
	
	public final void init() {
		try {
			initApplet();
		} catch (Exception e) {
			System.err.println("\nErro: falha ao tentar carregar \"applet\": "+e);
		}
	}

	private final void initApplet() throws Exception {
		boolean newEngine=false;

		System.out.println("\n\n.: belvoZa - Geometria Interativa/Internet : http://www.geometry-site.example/ :.\n");

		try {

			if (engine == null) {
				// The id is taken from the static counter once per applet object, so a rebuild
				// after destroy keeps the same number.
				if (appletId == -1) {
					instances++;
					appletId = instances;
				}
				newEngine = true;
				engine = new BelvoZaPanel(this);
				this.setLayout(new BorderLayout());
				this.add(engine);
				System.out.println("   [BelvoZaApplet #"+appletId+"] start...");
			}
			engine.init();

	        System.err.println(" [BelvoZaApplet "+appletId+"]: fim");

			// Sizing happens only on the init that created the engine, not on later re-inits.
			if (newEngine) {
				int extraspace = 0;
				String      ws = this.getParameter("width");
				String      hs = this.getParameter("height");

				if (engine.board != null) {
					extraspace = engine.board.getSize().height;
				}
				// With margin 10 and a board 50 high, extraspace is 50+2*10+24 = 94, so a height
				// of 400 leaves 306 for the context; with no board it is 3*10+24 = 54.
				if (extraspace <= 0) {
					extraspace = (3*Layout.margin+24);
				} else {
					extraspace += (2*Layout.margin+24);
				}
				// If either parameter fails to parse, both dimensions fall back to the minimums,
				// overwriting a width that did parse.
				try {
					width  = Integer.parseInt(ws);
					height = Integer.parseInt(hs);
					try {
						engine.setAppletHeight(height);
					} catch (Exception ee) {
						/* nao faz nada */
					}
					// A too-narrow width is only reported on the console and status bar; it is
					// still used.
					if (BelvoZa.minWidth  > width) {
						String msg=Messages.get("msgErroLargInsuf") + " " + BelvoZa.minWidth + " (atualmente est\u00e1 com " + ws + ")";
						System.err.println("\nBelvoZaApplet: largura definida para o \"applet\" "
							              +"\u00e9 menor que o m\u00ednimo recomendado!");
						System.err.println(msg);
						if (engine.board != null) engine.board.status.setText(msg);
					}
				} catch (Exception e) {
					System.err.println("\nBelvoZaApplet: erro em "+ws+": "+e);
					width  = BelvoZa.minWidth;
					height = BelvoZa.minHeight;
				}
				// Layout mode "ADD" gives the context the whole applet height; otherwise the
				// board's space is subtracted.
				if (engine.layoutMode!=null && engine.layoutMode.equals("ADD")) {
					engine.getContext().setSize(width, height);
				} else {
					engine.getContext().setSize(width, height - extraspace);
				}
			}

		} catch (Exception e) {
			System.err.println("\n\n[Applet inicial] Erro: falha ao tentar carregar \"applet\": "+e);
			System.err.println("\n\n");
		}
	}

	/**
	 * -111 marks that no answer has been evaluated yet; getEvaluation checks for it.
	 */
	private int evaluation = -111;

	public String getAnswer() {
		String   answer     = null;
		EvalContext context = null;

		try {context = engine.getContext();
		} catch (Exception e) {System.err.println("Erro: applet, ADD indefinida!"); return "";}

		// Answer type "1" takes the answer from the board's choice list; any other type describes
		// the construction.
		if (engine.answerType!=null && engine.answerType.equals("1")) {

			if (!context.isFilled()) {
				evaluation = 0;
				String msg=Messages.get("msgExercErroVazio");
				engine.board.status.setText(msg);
				System.err.println(msg);
				return "-1";
			}

			try {
				int choiceId;
				String[] choices = engine.board.getAnswers();
				choiceId = engine.board.getSelected();
				// Selections are 1-based with 0 meaning none, so selection 2 returns choices[1].
				if (choiceId==0) {evaluation = 0; return "";}
				answer = choices[choiceId - 1];
				try {
					// Without an evaluator the answer is still returned, but evaluation keeps its
					// previous value.
					if (context.getEvaluator() != null) {
						engine.getController().setAnswer(choiceId-1, answer);
						evaluation = context.getEvaluator().getResult();
					}
				} catch (Exception e) {
				}

				return answer;

			} catch (Exception e) {e.printStackTrace();}

		} else {

			try {
				Construction construction=null;
				try {
					construction = context.getConstruction();
					try {
						if (!context.isFilled()) {
							evaluation = 0;
							String msg=Messages.get("msgExercErroVazio");
							engine.board.status.setText(msg);
							System.err.println(msg);
							return "-1";
						}
						// An empty or missing construction scores 0 and returns "-1", as an
						// unfilled context does.
						if (construction==null || construction.size()==0) {
							evaluation = 0;
							engine.board.status.setText(Messages.get("msgADDVazia"));
							System.err.println(Messages.get("msgADDVazia"));
							return "-1";
						}
						// For a dynamic construction with an evaluator flag, the result is read
						// after reset, and the evaluator stays locked while the board describes
						// the construction; without the flagged object the answer is wrong.
						boolean mutable = (context.getConstruction().isDynamic() && context.getEvaluator() != null && context.getEvaluator().getFlag()!=null);
						if (mutable) {
							context.getEvaluator().reset();
							evaluation = context.getEvaluator().getResult();
							context.getEvaluator().setLocked(true);
						} else evaluation = 0;
						String description = engine.getBoard().describe(context, construction);
						if (mutable) context.getEvaluator().setLocked(false);
						return description;
					} catch (Exception e) {e.printStackTrace();}
				} catch (Exception e) {e.printStackTrace();}
			} catch (Exception e) {e.printStackTrace();}
		}
		// Reached only when an exception was caught and printed in either branch.
		return Messages.get("msgVazio");
	}

	public int getEvaluation() {
		// If getAnswer returns before setting a score, such as when the context cannot be read,
		// -111 is returned.
		if (evaluation==-111) getAnswer();
		return evaluation;
	}

	public String getTrace() {return "";}
}
