/*
 * The page's part for the belvoZa applet, for trying it here, where no applet host runs: a window
 * holds the applet, a stub gives it the parameters (name=value arguments), and a button asks it
 * what a page asks. Run after the build:
 *   java -cp target/classes examples/AppletPage.java width=600 height=400 tipo=1 alternativas="12|15|18" resposta=2
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.BelvoZaApplet;

public class AppletPage {
	public static void main(String[] args) {
		final Map<String, String> parameters = new HashMap<String, String>();
		for (String arg : args)
			parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
		final Frame page = new Frame("belvoZa - applet");
		final BelvoZaApplet applet = new BelvoZaApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				// The applet counts as active only while the window is on screen.
				return page.isShowing();
			}

			public URL getDocumentBase() {
				// There is no document, code base or applet context here, so these three return
				// null.
				return null;
			}

			public URL getCodeBase() {
				return null;
			}

			public String getParameter(String name) {
				return parameters.get(name);
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
				// A resize the applet asks for resizes the whole window.
				page.setSize(width, height);
			}
		});
		Button ask = new Button("Responder");
		ask.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("getAnswer() = " + applet.getAnswer());
				System.out.println("getEvaluation() = " + applet.getEvaluation());
				System.out.println("resultado() = " + applet.resultado());
				System.out.println("arquivoWeb() = " + applet.arquivoWeb());
			}
		});
		page.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Stop comes before destroy, as with an applet host, and the window is released
				// last.
				applet.stop();
				applet.destroy();
				page.dispose();
			}
		});
		page.add("Center", applet);
		page.add("South", ask);
		// init() and start() run before pack(), so what init() adds is counted in the window's
		// size.
		applet.init();
		applet.start();
		page.pack();
		page.setVisible(true);
	}
}
