/*
 * Turns the objects of a geometry construction into one-line script statements, mostly of the form
 * "name:= Prefix ( operands )". The prefixes are localized texts fetched from
 * belvoza.i18n.Messages and cached in static fields by loadStrings, which the static initializer
 * runs once. describeObject and describeValue are the entry points: they test an object's runtime
 * type and hand it to a per-type method, and that method names each operand by its label. Some
 * helpers, such as describeTwoObjects and objectName, substitute placeholders when a label is
 * missing. Many per-type methods read labels directly and rely on describeObject's catch to turn a
 * failure into "-". The remaining helpers build the pieces of list statements for hidden objects,
 * colours, fonts, next step and recurrence.
 */
package belvoza.ui;

import belvoza.model.EvalContext;
import belvoza.figure.Arc;
import belvoza.figure.CircleBase;
import belvoza.figure.CircleByRadius;
import belvoza.figure.CircleWithPoints;
import belvoza.figure.ConstrainedPoint;
import belvoza.figure.DerivedSegment;
import belvoza.figure.Distance;
import belvoza.figure.DrawableObject;
import belvoza.figure.Element;
import belvoza.figure.Expression;
import belvoza.figure.ImageObject;
import belvoza.figure.InteriorCircle;
import belvoza.figure.Integral;
import belvoza.figure.IntersectionPoint;
import belvoza.figure.Label2;
import belvoza.figure.Line;
import belvoza.figure.Locus;
import belvoza.figure.Midpoint;
import belvoza.figure.Observer;
import belvoza.figure.OffsetSegment;
import belvoza.figure.Perpendicular;
import belvoza.figure.PerpendicularFoot;
import belvoza.figure.Point;
import belvoza.figure.PointAtDistance;
import belvoza.figure.PolygonVertex;
import belvoza.figure.ReflectedCircle;
import belvoza.figure.ReflectedLine;
import belvoza.figure.ReflectedPoint;
import belvoza.figure.ReflectedPolygonVertex;
import belvoza.figure.ReflectedRadiusCircle;
import belvoza.figure.ReflectedSegment;
import belvoza.figure.RotatedCircle;
import belvoza.figure.RotatedLine;
import belvoza.figure.RotatedPoint;
import belvoza.figure.RotatedPolygonVertex;
import belvoza.figure.RotatedRadiusCircle;
import belvoza.figure.RotatedSegment;
import belvoza.figure.RotatedSemiline;
import belvoza.figure.Segment;
import belvoza.figure.TextObject;
import belvoza.figure.TranslatedCircle;
import belvoza.figure.TranslatedCopy;
import belvoza.figure.TranslatedLine;
import belvoza.figure.TranslatedPoint;
import belvoza.figure.TranslatedPolygonVertex;
import belvoza.figure.TranslatedSegment;
import belvoza.util.DrawableList;

import java.awt.Color;
import java.awt.Font;

/**
 * Builds the textual descriptions of the construction's objects.
 */
public class ObjectDescriber {
	/**
	 * Colours and fonts of the script windows' texts.
	 */
	public static Color foreground = Color.black;
	/**
	 * Like foreground, these are public and non-final, so any code can replace them at runtime; no
	 * method of this class reads any of the four.
	 */
	public static Color textForeground = new Color(0, 0, 90);
	public static Font labelFont = new Font("Helvetica", Font.BOLD, 10);
	public static Font headerFont = new Font("Helvetica", Font.BOLD, 12);

	/**
	 * Every cached text below starts as null and is set by loadStrings. The static initializer
	 * runs before any static method of this class can execute, so the describe methods see loaded
	 * values.
	 */
	private static String textPrefix;
	private static String imagePrefix;
	private static String circleIntPrefix;
	private static String circlePrefix;
	
	private static String translatedCirclePrefix;
	private static String reflectedCirclePrefix;
	private static String rotatedCirclePrefix;
    private static String translatedRadiusCirclePrefix;
	private static String reflectedRadiusCirclePrefix;
	private static String rotatedRadiusCirclePrefix;
    private static String radiusCirclePrefix;
	private static String locusPrefix;
	private static String pointPrefix;
	private static String pointOnPrefix;
	private static String pointOnDistancePrefix;
	private static String translatedPointPrefix;
	private static String reflectedPointPrefix;
	private static String rotatedPointPrefix;
	private static String midpointPrefix;
	private static String intersectionPrefix;
	private static String xAxisPrefix;
	private static String yAxisPrefix;
	private static String expressionPrefix;
	/**
	 * Unlike the prefixes, this is a whole description, returned unchanged by describeDistance
	 * when the distance is null.
	 */
	private static String emptyDistanceText;
	private static String distancePrefix;
	private static String line0Prefix;
	private static String pointCPrefix;
	private static String arcPrefix;
	private static String polygonPrefix;
	private static String rotatedCircleInteriorPrefix;
	private static String circleInteriorPrefix;
	/**
	 * The three operation suffixes are glued directly after polygonWord in describeVertexSpec to
	 * name a transformed polygon.
	 */
	private static String translatedSuffix;
	private static String polPrefix;
	private static String reflectedSuffix;
	private static String rotatedSuffix;
	private static String integralPrefix;
	private static String translatedLinePrefix;
	private static String rotatedLinePrefix;
	private static String reflectedLinePrefix;
	private static String linePrefix;
	private static String translatedSemilinePrefix;
	private static String reflectedSemilinePrefix;
	private static String rotatedSemilinePrefix;
	private static String semilinePrefix;
	private static String translatedSegmentPrefix;
	private static String reflectedSegmentPrefix;
	private static String rotatedSegmentPrefix;
	private static String segmentPrefix;
	private static String parallelPrefix;
	private static String perpendicularPrefix;
	/**
	 * describePoint and describeTwoObjectsWithPolarity choose between these two from an
	 * intersection point's pole value.
	 */
	private static String northSuffix;
	private static String southSuffix;
	private static String hiddenPrefix;
	/**
	 * polygonWord starts a vertex specification, while polygonPrefix is followed by a polygon
	 * index or id to form a polygon's name.
	 */
	private static String polygonWord;
	private static String circleInteriorListPrefix;
	private static String colorPrefix;
	private static String fontPrefix;
	private static String nextStepPrefix;
	private static String recurrencePrefix;
	
	static {
		// Filling the cache at class load means no describe method ever concatenates an unloaded
		// field.
		loadStrings();
	}
	
	/**
	 * Each call looks every key up again and overwrites the cached fields, so descriptions built
	 * afterwards use whatever Messages returns at that moment. Descriptions built earlier keep
	 * their old texts.
	 */
	public static void loadStrings() {
		textPrefix = belvoza.i18n.Messages.get("lgTexto_");
		imagePrefix = belvoza.i18n.Messages.get("lgImagem_");
		circleIntPrefix = belvoza.i18n.Messages.get("lgcirc_int_");
		translatedCirclePrefix = belvoza.i18n.Messages.get("lgCircunferenciaTransladada");
		reflectedCirclePrefix = belvoza.i18n.Messages.get("lgCircunferenciaRefletida");
		rotatedCirclePrefix = belvoza.i18n.Messages.get("lgCircunferenciaRotacionada");
        translatedRadiusCirclePrefix = belvoza.i18n.Messages.get("lgCircunferenciaRaioTransladada");
		reflectedRadiusCirclePrefix = belvoza.i18n.Messages.get("lgCircunferenciaRaioRefletida");
		rotatedRadiusCirclePrefix = belvoza.i18n.Messages.get("lgCircunferenciaRaioRotacionada");
        radiusCirclePrefix = belvoza.i18n.Messages.get("lgCircunferenciaRaio");
		circlePrefix = belvoza.i18n.Messages.get("lgCircunferencia");
        locusPrefix = belvoza.i18n.Messages.get("lgLocus");
		pointOnPrefix = belvoza.i18n.Messages.get("lgPontoSobre");
		pointOnDistancePrefix = belvoza.i18n.Messages.get("lgPontoSobreDist");
		translatedPointPrefix = belvoza.i18n.Messages.get("lgPontoTransladado");
		reflectedPointPrefix = belvoza.i18n.Messages.get("lgPontoRefletido");
		rotatedPointPrefix = belvoza.i18n.Messages.get("lgPontoRotacionado");
		midpointPrefix = belvoza.i18n.Messages.get("lgPontoMedio");
		intersectionPrefix = belvoza.i18n.Messages.get("lgPontoIntersecao");
		pointPrefix = belvoza.i18n.Messages.get("lgPonto");
		xAxisPrefix = belvoza.i18n.Messages.get("lgeixo_x");
		yAxisPrefix = belvoza.i18n.Messages.get("lgeixo_y");
		expressionPrefix = belvoza.i18n.Messages.get("lgExpressao_");
		emptyDistanceText = belvoza.i18n.Messages.get("lgDistancia vazia");
		distancePrefix = belvoza.i18n.Messages.get("lgDistancia_");
		line0Prefix = belvoza.i18n.Messages.get("lgreta0_");
		pointCPrefix = belvoza.i18n.Messages.get("lgptC_");
		arcPrefix = belvoza.i18n.Messages.get("lgarco_");
		polygonPrefix = belvoza.i18n.Messages.get("lgPoligono_");
		rotatedCircleInteriorPrefix = belvoza.i18n.Messages.get("lgInterior_circunferencia_rotacionada");
		circleInteriorPrefix = belvoza.i18n.Messages.get("lgInterior_circunferencia");
		translatedSuffix = belvoza.i18n.Messages.get("lg_transladado");
		polPrefix = belvoza.i18n.Messages.get("lgpol_");
		reflectedSuffix = belvoza.i18n.Messages.get("lg_refletido");
		rotatedSuffix = belvoza.i18n.Messages.get("lg_rotacionado");
		integralPrefix = belvoza.i18n.Messages.get("lgIntegral_poligono");
		belvoza.i18n.Messages.get("lgangulo");
		belvoza.i18n.Messages.get("lgarco");
		belvoza.i18n.Messages.get("lgtransladado");
		translatedLinePrefix = belvoza.i18n.Messages.get("lgRetaTransladada");
		rotatedLinePrefix = belvoza.i18n.Messages.get("lgRetaRotacionada");
		reflectedLinePrefix = belvoza.i18n.Messages.get("lgRetaRefletida");
		linePrefix = belvoza.i18n.Messages.get("lgReta");
		translatedSemilinePrefix = belvoza.i18n.Messages.get("lgSemiRetaTransladada");
		reflectedSemilinePrefix = belvoza.i18n.Messages.get("lgSemiRetaRefletida");
		rotatedSemilinePrefix = belvoza.i18n.Messages.get("lgSemiRetaRotacionada");
		semilinePrefix = belvoza.i18n.Messages.get("lgSemiReta");
		translatedSegmentPrefix = belvoza.i18n.Messages.get("lgSegmentoTransladado");
		reflectedSegmentPrefix = belvoza.i18n.Messages.get("lgSegmentoRefletido");
		rotatedSegmentPrefix = belvoza.i18n.Messages.get("lgSegmentoRotacionado");
		segmentPrefix = belvoza.i18n.Messages.get("lgSegmento");
		parallelPrefix = belvoza.i18n.Messages.get("lgParalela");
		perpendicularPrefix = belvoza.i18n.Messages.get("lgPerpendicular");
		northSuffix = belvoza.i18n.Messages.get("lg_norte");
		southSuffix = belvoza.i18n.Messages.get("lg_sul");
		hiddenPrefix = belvoza.i18n.Messages.get("lgEsconda");
		polygonWord = belvoza.i18n.Messages.get("lgPoligono");
		circleInteriorListPrefix = belvoza.i18n.Messages.get("lgCircunferencia_Interior_");
		colorPrefix = belvoza.i18n.Messages.get("lgCor");
		fontPrefix = belvoza.i18n.Messages.get("lgFonte");
		belvoza.i18n.Messages.get("lgMarcaResposta");
		nextStepPrefix = belvoza.i18n.Messages.get("lgProximo_passo");
		recurrencePrefix = belvoza.i18n.Messages.get("lgRecorrencia");
	}

	/**
	 * Builds the left side of a statement as the label name followed by ":= " (no space before
	 * ":="), so label A gives "A:= ". An element without a label, or whose label has a null name,
	 * gets an empty string, and its statement then starts directly with the prefix. The object
	 * itself must not be null, because getLabel is called on it unconditionally.
	 */
	public static String describeNameAssignment(Element object) {
		String nm = null;
		if (object.getLabel() != null) {
			nm = object.getLabel().getName();
			if (nm!=null) {
				return nm+":= ";
			}
			else {
				return "";
			}
		}
		else {
			return "";
		}
	}

	/**
	 * Numbers the text with the shared static TextObject.count read at call time, not an index
	 * stored in the object. If the count is 3, a text "hello" gives textPrefix+"3 := hello".
	 * describeIndexedText takes the number as a parameter instead.
	 */
	public static String describeTextAssignment(TextObject text) {
		return
		textPrefix+TextObject.count+" := "+
			   text.text;
	}

    public static String describeIndexedText(TextObject text, int index) {
        return textPrefix+index+" := "+text.text;
    }

	
	/**
	 * As with texts, the number comes from the class-wide ImageObject.getCount() at call time.
	 * describeIndexedImage is the variant that lets the caller supply it.
	 */
	public static String describeImage(ImageObject img) {
		return imagePrefix+ImageObject.getCount()+" := "+img.getFileName();
	}

    public static String describeIndexedImage(ImageObject img, int index) {
        return imagePrefix+index+" := "+img.getFileName();
    }
	
	/**
	 * Chooses among four forms. CircleWithPoints gives the rotated-interior form with three
	 * operands. InteriorCircle names the circle it belongs to. ReflectedCircle is handed to
	 * describeReflectedCircle. Any other circle is described by its center and a point on it.
	 */
	public static String describeCircleBase(CircleBase circ) {
		String args = null;
		// This test must come before getCenter is read below, since this branch never uses the
		// center. Each of its three operands falls back to "-". For example, no interior circle,
		// an angle named a and a center labelled O give "-, a, O".
		if(circ instanceof CircleWithPoints) {
			CircleWithPoints c = (CircleWithPoints)circ;
			args = "";
			if(c.getInteriorCircle()!=null)
				args += circleIntPrefix+c.getInteriorCircle().getId()+", ";
			else
				args += "-, ";
			if(c.getAngle()!=null)
				args += c.getAngle().getName()+", ";
			else
				args += "-, ";
			// The rotation center is shown by its label name, or else by its numeric id converted
			// with +"".
			if(c.getRotationCenter()!= null) {
				if(c.getRotationCenter().getLabel()!=null) {
					args += c.getRotationCenter().getLabel().getName();
				} else {
					args += c.getRotationCenter().getId()+""; 
				}
			}
			else {
				args += "-";
			}				
		
            if (c.getInteriorCircle() != null && c.getInteriorCircle().getLabel() != null) {
			    return describeNameAssignment(circ)+rotatedCircleInteriorPrefix+" ( "+args+" )";
            } else {
                return describeNameAssignment(circ)+rotatedCircleInteriorPrefix+" ( "+args+" )";
            }
		}
		// These two are read before the InteriorCircle and ReflectedCircle tests, but only the
		// final general form uses them.
		Element p1 = circ.getCenter();
		Element p2 = circ.getPointOnCircle();

		if (circ instanceof InteriorCircle) {
			InteriorCircle ic = (InteriorCircle) circ;
			
			args = "";
			
			// The owning circle is named by its label, else by its id, and "-" stands in when
			// there is no circle at all.
			if (ic.getCircle() != null) {
				if (ic.getCircle().getLabel() != null)
					args += ic.getCircle().getLabel().getName();
				else
					args += ic.getCircle().getId()+"";
			}
			else 
				args += "-";
			
			if (ic.getCircle() != null) {
				if (ic.getCircle().getLabel() != null)
					return describeNameAssignment(circ)+circleInteriorPrefix+" ( "+args+" )";
			}

			return describeNameAssignment(circ)+circleInteriorPrefix+
				" ( "+args+" )";
		}
		
		// A reflected circle must have a labelled source and mirror, because
		// describeReflectedCircle reads both labels without checks.
		if(circ instanceof ReflectedCircle)
			return describeReflectedCircle((ReflectedCircle)circ);

		// Missing or unlabelled points become the literal placeholders "p1 vazio" and "p2 vazio".
		// With center A and point B, the result is circlePrefix+" ( A,B )" after the name
		// assignment.
		return describeNameAssignment(circ)+circlePrefix+" ( "+
				(p1!=null&&p1.getLabel()!=null?p1.getLabel().getName():"p1 vazio")+
			","+(p2!=null&&p2.getLabel()!=null?p2.getLabel().getName():"p2 vazio")+
		" )";
	}
    
    /**
     * Both the center and the edge point must exist and carry labels. Otherwise a
     * NullPointerException escapes, which describeObject turns into "-".
     */
    public static String describeCircleByRadius(CircleByRadius circ) {
        Element center = circ.getCenter();
        Element edge = circ.getEdgePoint();
        
        return describeNameAssignment(circ)+radiusCirclePrefix+" ( "
        +center.getLabel().getName()+","+edge.getLabel().getName()+
        " )";
    }
    
    /**
     * No describeNameAssignment here: the left side is locusPrefix plus the locus index, and the
     * prefix is repeated on the right. With index 2 and objects P and c, the result is
     * locusPrefix+"2 := "+locusPrefix+" ( P,c )".
     */
    public static String describeLocus(Locus locus) {
        return locusPrefix+locus.getIndex()+" := "+locusPrefix+" ( "+
            locus.getFirstObject().getLabel().getName()+","+locus.getSecondObject().getLabel().getName()+" )";
    }
	
	/**
	 * Tests the point's subtypes in order, so the more specific kinds are caught before
	 * ConstrainedPoint and the plain coordinate form. For the three transformed kinds, any
	 * exception is logged to standard error and replaced by the name assignment plus the point's
	 * id.
	 */
	public static String describePoint(Point pt) {
            
		// "<>" is kept only for the fallback text; when pt is null it reaches the last statement
		// unless a subtype test matches, and none can match null.
		String debugname = "<>";
		if (pt != null)
			debugname = ""+pt.getId();
        
		if (pt instanceof TranslatedPoint) {
            try {
                return describeTranslatedPoint((TranslatedPoint) pt);
            } catch(Exception e) {
                System.err.println(
                    "[LG] Erro: não foi possível gerar texto para "+
                    "ponto transladado ("+debugname+")");
                return describeNameAssignment(pt)+debugname;
            }
		}
        
        if (pt instanceof ReflectedPoint) {
            try {
                return describeReflectedPoint((ReflectedPoint) pt);
            } catch(Exception e) {
                System.err.println("[LG] Erro: não foi possível gerar texto "+
                    "para ponto refletido ("+debugname+")");
                return describeNameAssignment(pt)+debugname;
            }
        }
        
        if (pt instanceof RotatedPoint) {
            try {
                return describeRotatedPoint((RotatedPoint) pt);
            } catch(Exception e) {
                System.err.println("[LG] Erro: não foi possível gerar texto "+
                    "para ponto rotacionado ("+debugname+")");
                return describeNameAssignment(pt)+debugname;
            }
        }
        
		// describeMidpoint builds only the right side, so the name assignment is added here.
		if (pt instanceof Midpoint) 
			return describeNameAssignment(pt)+
                describeMidpoint((Midpoint)pt);
        
		// Any pole value other than 1 gives northSuffix, and exactly 1 gives southSuffix. The
		// suffix goes after the two operands, so pole 0 with objects r and s yields "(
		// r,s,"+northSuffix+" )".
		if (pt instanceof IntersectionPoint) {
			IntersectionPoint ipt = (IntersectionPoint) pt;
			
			String pole;
			if(ipt.getPole()!=1) pole = northSuffix;
			else pole = southSuffix;
			return describeNameAssignment(pt)+intersectionPrefix+" ( "+	
					describeTwoObjects(ipt.getFirstObject(), ipt.getSecondObject())
				+","+pole+" )";
		}
            
		if (pt instanceof ConstrainedPoint)
			return describePointOnObject((ConstrainedPoint)pt);
		
		// A free point is shown by its coordinates through ordinary string concatenation of getX
		// and getY, so their exact text follows the coordinate type's string conversion.
		return describeNameAssignment(pt)+pointPrefix+" ( "+
				pt.getX()+","+pt.getY()+" )";
	}
	
	/**
	 * A labelled host is named directly. An unlabelled interior circle is described in full,
	 * nested inside the parentheses. Any other unlabelled host, and any host that is not an
	 * Element, is shown by its id.
	 */
	public static String describePointOnObject(ConstrainedPoint cp) {
		if (cp.getHost() instanceof Element) {
			if (((Element)cp.getHost()).getLabel() != null) {
				return describeNameAssignment(cp)+pointOnPrefix+" ( "+
						((Element)cp.getHost()).getLabel().getName()+" )";
			}
            if (cp.getHost() instanceof InteriorCircle) {
                String icircstr = describeCircleBase((InteriorCircle)cp.getHost());
                // charAt(length-1) needs a non-empty string, which describeCircleBase always
                // returns because every form includes a prefix and parentheses. When the text ends
                // in a newline, the last two characters are removed before nesting.
                if (icircstr.charAt(icircstr.length()-1) == '\n')
                    icircstr = icircstr.substring(0, icircstr.length()-2);
                return describeNameAssignment(cp)+pointOnPrefix+" ( "+
                    icircstr+" )";
            }
			else
				return describeNameAssignment(cp)+pointOnPrefix+" ( "+
						cp.getHost().getId()+" )"; 
		}
		else
			return describeNameAssignment(cp)+pointOnPrefix+" ( "+
					cp.getHost().getId()+" )";
	}
	
	/**
	 * The distance operand is taken from the distance object's text field, and isOnXAxis picks
	 * which axis text closes the operands.
	 */
	public static String describePointAtDistance(PointAtDistance pat) {
		if(pat.isOnXAxis())
			return describeNameAssignment(pat)+pointOnDistancePrefix+" ( "+
				pat.getDistance().text+", "+xAxisPrefix+" )";
		else
			return describeNameAssignment(pat)+pointOnDistancePrefix+" ( "+
			pat.getDistance().text+", "+yAxisPrefix+" )";
	}
	
	/**
	 * The left side is built from the expression's index rather than a label, and the right side
	 * depends on the supplied evaluation context.
	 */
	public static String describeExpression(Expression expr, EvalContext context) {
		return  expressionPrefix+ expr.getIndex()+
			    " := "+
			    expr.toText(context);
	}
	
	/**
	 * A null distance yields the localized empty text without any index or ":=".
	 */
	public static String describeDistance(Distance dist, EvalContext context) {
		if (dist == null) return emptyDistanceText;
		
		return distancePrefix + dist.getIndex() + " := "+
			    dist.toText(context);
	}
	
	/**
	 * The reference line and the first point must both be labelled, because their names are read
	 * without null checks.
	 */
	public static String describeParallel(OffsetSegment os) {  
		return describeNameAssignment(os)+parallelPrefix+" ( "
			+os.getLine().getLabel().getName()+","+
			os.getFirstPoint().getLabel().getName()+" )";
	}

	/**
	 * The operands stay "?" unless the perpendicular itself has a label. When it does, the
	 * reference line must be labelled. The first point may be null, leaving "?", but if present it
	 * must be labelled.
	 */
	public static String describePerpendicular(Perpendicular ln) {
		String d1 = "?", d2="?";
		if (ln.getLabel() != null) {
			d1 = ln.getReferenceLine().getLabel().getName();
			if (ln.getFirstPoint() != null)
				d2 = ln.getFirstPoint().getLabel().getName(); 
		}
		return describeNameAssignment(ln)+perpendicularPrefix+" ( "
			+d1+","+
			d2+" )";
	}

	/**
	 * Lists the source, then the translation vector as start->end. Source B with vector A to C
	 * gives translatedPointPrefix+" ( B,A->C )". The source and both vector points must be
	 * labelled.
	 */
	public static String describeTranslatedPoint(TranslatedPoint tp) {
		return describeNameAssignment(tp)+translatedPointPrefix+" ( "
			+tp.getSource().getLabel().getName()+","
			+tp.getStartPoint().getLabel().getName()+"->"+tp.getEndPoint().getLabel().getName()+" )";
	}

	public static String describeTranslatedLine(TranslatedLine tl) {
		return describeNameAssignment(tl)+translatedLinePrefix+" ( "
			+tl.getSource().getLabel().getName()+","
			+tl.getStartPoint().getLabel().getName()+"->"+tl.getEndPoint().getLabel().getName()+" )";
	}
	
	/**
	 * Takes a DerivedSegment but uses the translated-semiline prefix, with the same source,
	 * start->end layout as the other translation methods.
	 */
	public static String describeTranslatedSemiline(DerivedSegment tl) {
		return describeNameAssignment(tl)+translatedSemilinePrefix+" ( "
			+tl.getSource().getLabel().getName()+","
			+tl.getStartPoint().getLabel().getName()+"->"+tl.getEndPoint().getLabel().getName()+" )";
	}

	public static String describeTranslatedSegment(TranslatedSegment ts) {
		return describeNameAssignment(ts)+translatedSegmentPrefix+" ( "
			+ts.getSource().getLabel().getName()+","
			+ts.getStartPoint().getLabel().getName()+"->"+ts.getEndPoint().getLabel().getName()+" )";
	}

	public static String describeTranslatedCircle(TranslatedCircle tc) {
		return describeNameAssignment(tc)+translatedCirclePrefix+" ( "
			+tc.getSource().getLabel().getName()+","
			+tc.getStartPoint().getLabel().getName()+"->"+tc.getEndPoint().getLabel().getName()+" )";
	}
	
	/**
	 * A TranslatedCopy is written with the translated radius-circle prefix; describeObject routes
	 * every TranslatedCopy here.
	 */
	public static String describeTranslatedRadiusCircle(TranslatedCopy tc) {
		return describeNameAssignment(tc)+translatedRadiusCirclePrefix+" ( "
			+tc.getSource().getLabel().getName()+","
			+tc.getStartPoint().getLabel().getName()+"->"+tc.getEndPoint().getLabel().getName()+" )";
	}
	
    /**
     * Reflections list the source and then the mirror, both by label. Point P mirrored in line r
     * gives reflectedPointPrefix+" ( P,r )".
     */
    public static String describeReflectedPoint(ReflectedPoint rpt) {
        return describeNameAssignment(rpt)+reflectedPointPrefix+" ( "
        +rpt.getSource().getLabel().getName()+","    
        +rpt.getMirror().getLabel().getName()+
        " )";
    }

    public static String describeReflectedLine(ReflectedLine rl) {
        return describeNameAssignment(rl)+reflectedLinePrefix+" ( "
        +rl.getSource().getLabel().getName()+","
        +rl.getMirror().getLabel().getName()+
        " )";
    }

    /**
     * For a PerpendicularFoot the two operands come from getSegment and getLine, written under the
     * reflected-semiline prefix.
     */
    public static String describeReflectedSemiline(PerpendicularFoot rs) {
        return describeNameAssignment(rs)+reflectedSemilinePrefix+" ( "
        +rs.getSegment().getLabel().getName()+","
        +rs.getLine().getLabel().getName()+
        " )";
    }

    public static String describeReflectedSegment(ReflectedSegment rs) {
        return describeNameAssignment(rs)+reflectedSegmentPrefix+" ( "
        +rs.getSource().getLabel().getName()+","
        +rs.getMirror().getLabel().getName()+
        " )";
    }
    
    public static String describeReflectedCircle(ReflectedCircle rc) {
        return describeNameAssignment(rc)+reflectedCirclePrefix+" ( "
        +rc.getSource().getLabel().getName()+","    
        +rc.getMirror().getLabel().getName()+
        " )";
    } 
	
    public static String describeReflectedRadiusCircle(ReflectedRadiusCircle rc) {
        return describeNameAssignment(rc)+reflectedRadiusCirclePrefix+" ( "
            +rc.getSource().getLabel().getName()+","
            +rc.getMirror().getLabel().getName()+" )";
    }


	/**
	 * Never lets a naming problem escape. Each name becomes the label name, "<id>" when
	 * unlabelled, "<null>" for a null object, or "<erro>" if reading it throws. Labelled r and
	 * unlabelled id 7 give "r,<7>".
	 */
	public static String describeTwoObjects(Element obj1, Element obj2) {
		String objnm1 = "";
		String objnm2 = "";

		// Each object has its own try block, so a failure naming the first still lets the second
		// be named normally.
		try {
			if (obj1 != null) {
				if (obj1.getLabel() != null)
					objnm1 = obj1.getLabel().getName();
				else
					objnm1 = "<"+obj1.getId()+">";
			} else
				objnm1 = "<null>";
		} catch (Exception e) {
			objnm1 = "<erro>";
		}
		try {
			if (obj2 != null) {
				if (obj2.getLabel() != null)
					objnm2 = obj2.getLabel().getName();
				else
					objnm2 = "<"+obj2.getId()+">";
			} else
				objnm2 = "<null>";
		} catch (Exception e) {
			objnm2 = "<erro>";
		}
		return objnm1+","+objnm2;

	}

    /**
     * The third name is taken from the distance's getName rather than a label, falling back in the
     * same way to "<id>", "<null>" or "<erro>".
     */
    public static String describeTwoObjectsWithDistance(Element obj1, Element obj2, Distance d) {
		String objnm1 = "";
		String objnm2 = "";
		String dstnm = "";

		try {
			if (obj1 != null) {
				if (obj1.getLabel() != null)
					objnm1 = obj1.getLabel().getName();
				else
					objnm1 = "<"+obj1.getId()+">";
			} else
				objnm1 = "<null>";
		} catch (Exception e) {
			objnm1 = "<erro>";
		}
		try {
			if (obj2 != null) {
				if (obj2.getLabel() != null)
					objnm2 = obj2.getLabel().getName();
				else
					objnm2 = "<"+obj2.getId()+">";
			} else
				objnm2 = "<null>";
		} catch (Exception e) {
			objnm2 = "<erro>";
		}
        
        try {
			if (d != null) {
				if (d.getName() != null)
					dstnm = d.getName();
				else
					dstnm = "<"+d.getId()+">";
			} else
				dstnm = "<null>";
		} catch (Exception e) {
			dstnm = "<erro>";
		}
        
		return objnm1+","+objnm2+","+dstnm;

	}
    
	/**
	 * Every exception is caught here and logged, and the fixed text "<erro em pt rot.>" is
	 * returned, so callers get that string rather than an exception. The angle is named through
	 * describeTwoObjectsWithDistance.
	 */
	public static String describeRotatedPoint(RotatedPoint rpt) {
		try {
			return describeNameAssignment(rpt)+rotatedPointPrefix+" ( "
				+describeTwoObjectsWithDistance(rpt.getSource(), rpt.getRotationCenter(), rpt.getAngle())+" )";
		} catch(Exception e) {
			System.err.println("Erro: ao tentar traduzir Ponto Rotacionado: "+rpt+": "+e);
		}
		return "<erro em pt rot.>";
	}

	/**
	 * Source and center are named by label, and the angle by its text field. All three must exist,
	 * and the first two must be labelled.
	 */
	public static String describeRotatedLine(RotatedLine rt) {
		return describeNameAssignment(rt)+rotatedLinePrefix+" ( "
			+rt.getSource().getLabel().getName()+","
			+rt.getRotationCenter().getLabel().getName()+","
			+rt.getAngle().text+" )";
	}
	
	/**
	 * The source, center and angle are each shown by label or text when labelled, else by id.
	 */
	public static String describeRotatedSemiline(RotatedSemiline drs) {
		String fname = "";
		String ename = "";
		String angname = "";
		
		// An unlabelled operand gets a prefix that depends on its role before its id, so a source
		// with id 12 gives line0Prefix+"12".
		if (drs.getSource().getLabel() != null)
			fname = drs.getSource().getLabel().getName();
		else
			fname = line0Prefix+drs.getSource().getId();
		if (drs.getRotationCenter().getLabel() != null)
			ename = drs.getRotationCenter().getLabel().getName();
		else
			ename = pointCPrefix+drs.getRotationCenter().getId();
		// For the angle the label is only tested; the text shown is the angle's text field, and an
		// unlabelled angle gets arcPrefix plus its id.
		if (drs.getAngle().getLabel() != null)
			angname = drs.getAngle().text;
		else
			angname = arcPrefix+drs.getAngle().getId();
		
		return describeNameAssignment(drs)+rotatedSemilinePrefix+ " ( "+
			fname+","+ename+","+angname+" )";

	}
    
	/**
	 * Same layout as describeRotatedLine: source, center and angle text, with the source and
	 * center required to be labelled.
	 */
	public static String describeRotatedSegment(RotatedSegment rs) {
		return describeNameAssignment(rs)+rotatedSegmentPrefix+" ( "
			+rs.getSource().getLabel().getName()+","
			+rs.getRotationCenter().getLabel().getName()+","
			+rs.getAngle().text+" )";
	}

	public static String describeRotatedCircle(RotatedCircle rt) {
		return describeNameAssignment(rt)+rotatedCirclePrefix+" ( "
			+rt.getSource().getLabel().getName()+","
			+rt.getRotationCenter().getLabel().getName()+","
			+rt.getAngle().text+" )";
	}
    
    public static String describeRotatedRadiusCircle(RotatedRadiusCircle rc) {
        return describeNameAssignment(rc)+rotatedRadiusCirclePrefix+" ( "
            +rc.getSource().getLabel().getName()+","
            +rc.getRotationCenter().getLabel().getName()+","
            +rc.getAngle().text+" )";
    }

	/**
	 * Polygons are named by index rather than by label, for example polygonPrefix+"3 := " followed
	 * by the specification.
	 */
	public static String describePolygonVertex(PolygonVertex pv) {
		return
		polygonPrefix+pv.getIndex()+" := "+describeVertexSpec(pv);
	}

	/**
	 * The operation suffix is appended directly to polygonWord. Translation lists the source
	 * polygon first, while reflection and rotation list it last. A rotation about O by angle a of
	 * polygon 3 gives polygonWord+rotatedSuffix+" ( O, a, "+polPrefix+"3 )". A plain vertex gets
	 * no suffix and uses its own definition text.
	 */
	public static String describeVertexSpec(PolygonVertex pv) {
		String operationSuffix="";
        String specstr="";
		if (pv instanceof TranslatedPolygonVertex) {
			TranslatedPolygonVertex tpv = (TranslatedPolygonVertex) pv;
			operationSuffix = translatedSuffix;
			specstr = 
				polPrefix+tpv.getSourcePolygon().getIndex()+", "+
				tpv.getStartPoint().getLabel().getName()+"->"+tpv.getEndPoint().getLabel().getName();
		} else if (pv instanceof ReflectedPolygonVertex) {
			ReflectedPolygonVertex rpv = (ReflectedPolygonVertex) pv;
			operationSuffix = reflectedSuffix;
			specstr =
				rpv.getMirror().getLabel().getName()+", "+
				polPrefix+rpv.getSourcePolygon().getIndex();
		} else if (pv instanceof RotatedPolygonVertex) {
			RotatedPolygonVertex rpv = (RotatedPolygonVertex) pv;
			operationSuffix = rotatedSuffix;
			specstr = rpv.getRotationCenter().getLabel().getName()+", "+
				rpv.getAngle().getName()+", "+
				polPrefix+rpv.getSourcePolygon().getIndex();
		} else {
            specstr = pv.getDefinition();
        }
		return polygonWord+operationSuffix+" ( "+specstr+" )";
	}

	/**
	 * An integral over an interior circle is returned as its bare text, and any other region is
	 * wrapped in the integral prefix.
	 */
	public static String describeIntegral(Integral ig) {
		if (ig.getRegion() instanceof InteriorCircle)
			return ig.text;
		return integralPrefix+" ( "+ig.text+" )";
	}

	/**
	 * Returns only the right side without a name assignment; describePoint prepends it.
	 */
	public static String describeMidpoint(Midpoint midpt) {
		return midpointPrefix+" ( "+
			midpt.getFirstPoint().getLabel().getName()+","+
			midpt.getSecondPoint().getLabel().getName()+
			" )";
	}
    
    /**
     * Returns "?" for a null or unlabelled element, so callers can compare against "?" to detect a
     * missing name.
     */
    private static String objectName(Element elm) {
        String r = "?";
        if (elm != null && elm.getLabel() != null)
            r = elm.getLabel().getName();
        return r;
    }

	/**
	 * The opcode selects both the written form and the subtype ln is cast to. describeObject
	 * passes 4 for a Line, 5 for an Arc and 6 for a Segment. The other codes cast ln to a
	 * transformed line type, so pairing a code with the wrong object throws ClassCastException. An
	 * unknown code is logged and null is returned.
	 */
	public static String describeLineByOperation(EvalContext context, int opcode, Line ln) {
        String str;
		switch(opcode) {
		case 4:
			String arg1 = objectName(ln.getFirstPoint());
                
			String arg2 = objectName(ln.getSecondPoint());
			// An unlabelled second point is shown as "(id,point)" using the point's string form,
			// so id 9 gives "(9,"+point+")". A null point becomes "null" through concatenation.
			if (arg2.equals("?"))
				arg2 = ln.getSecondPoint() != null ? "("+ln.getSecondPoint().getId()+","+ln.getSecondPoint()+")"
					: ""+ln.getSecondPoint();
			
			str =
				describeNameAssignment(ln)+linePrefix+" ( "+
					arg1+","+arg2	+" )";
			break;
		case 5:
            {
                String arg1b = objectName(ln.getFirstPoint());
                
                String arg2b = objectName(ln.getSecondPoint());
                
                // The name assignment is taken through an Arc cast, so this code only suits Arc
                // objects.
                str =
                    describeNameAssignment((Arc)ln)+semilinePrefix+" ( "+
                    arg1b+","+arg2b+" )";
					break;
                }
		case 6:

			{
				String arg1a = objectName(ln.getFirstPoint());

				String arg2a = objectName(ln.getSecondPoint());

				str =
					describeNameAssignment((Segment)ln)+segmentPrefix+" ( "+
					arg1a+","+arg2a+" )";
				break;
			}
		case 33:
			{
                TranslatedLine tl = (TranslatedLine) ln;
				String startName = objectName(tl.getStartPoint());
				String endName = objectName(tl.getEndPoint());

				// In these translation forms the start and end points are separated by a comma, "(
				// r,A,B )", unlike the "->" written by describeTranslatedLine.
				str =
					describeNameAssignment(tl)+translatedLinePrefix+" ( "+
					objectName(tl.getSource())+","+startName+","+endName+" )";
				break;
			}
		case 34:
			{
				DerivedSegment drs = (DerivedSegment) ln;

				String startName = objectName(drs.getStartPoint());
				String endName = objectName(drs.getEndPoint());

				str =
					describeNameAssignment(drs)+translatedSemilinePrefix+" ( "+
					objectName(drs.getSource())+","+startName+","+endName+" )";
				break;
			}
		case 35:
			{
                TranslatedSegment tls = (TranslatedSegment) ln;
				String startName = objectName(tls.getStartPoint());
				String endName = objectName(tls.getEndPoint());

				str =
					describeNameAssignment(tls)+translatedSegmentPrefix+" ( "+
					objectName(tls.getSource())+","+startName+","+endName+" )";
				break;
			}
		case 53:
			{
                ReflectedLine rl = (ReflectedLine) ln;
				String mirrorName = objectName(rl.getMirror());

				// The reflection codes name only the mirror and leave out the source object.
				str =
					describeNameAssignment(rl)+reflectedLinePrefix+" ( "+
					mirrorName+" )";

				break;
			}
		case 54:
			{
                PerpendicularFoot drs = (PerpendicularFoot) ln;
				String mirrorName = objectName(drs.getLine());
				str =
					describeNameAssignment(drs)+reflectedSemilinePrefix+" ( "+
					mirrorName+" )";
			}
			break;
		case 55:
			{
                ReflectedSegment rs = (ReflectedSegment) ln;
				String mirrorName = objectName(rs.getMirror());
				str =
					describeNameAssignment(rs)+reflectedSegmentPrefix+" ( "+
					mirrorName+" )";
			}
			break;
		case 43:
			{
				RotatedLine rl = (RotatedLine)ln;
				String c1 = objectName(rl.getSource());
				String c2 = objectName(rl.getRotationCenter());
				// The angle is rendered with toText(context) rather than its text field, so its
				// text here depends on the context. The angle must be non-null.
				String ang = rl.getAngle().toText(context);

				str =
					describeNameAssignment(rl)+rotatedLinePrefix+" ( "+
					c1+","+c2+","+ang+" )";
			}
			break;
		case 44:
			{
				RotatedSemiline rs = (RotatedSemiline) ln;
				String c1 = objectName(rs.getSource());
				String c2 = objectName(rs.getRotationCenter());
				String ang = rs.getAngle().toText(context);

				str =
					describeNameAssignment(rs)+rotatedSemilinePrefix+" ( "+
					c1+","+c2+","+ang+" )";
			}
			break;
		case 45:
			{
				RotatedSegment rs = (RotatedSegment)ln;
				String c1 = objectName(rs.getSource());
				String c2 = objectName(rs.getRotationCenter());
				String ang = rs.getAngle().toText(context);

				str =
					describeNameAssignment(rs)+rotatedSegmentPrefix+" ( "+
					c1+","+c2+","+ang+" )";
			}
			break;
		// Returning null here skips the shared return; callers must handle a null description.
		default:
			System.err.println("Erro: ao tentar decodificar (alto-nível) a operacao "+
				opcode+" (desconhecida)");
			return null;
			}

		return str;
	}

	/**
	 * A non-null intObj must carry a label, because its name is read directly. Unlike
	 * describePoint, the pole suffix is glued to intersectionPrefix before the parentheses.
	 * Labelled P with pole 1 and objects a, b gives "P:= "+intersectionPrefix+southSuffix+" ( a,b
	 * )".
	 */
	public static String describeTwoObjectsWithPolarity(Element intObj, Element obj1, Element obj2) {
		
		String name1 = "";
		String polestr = "";
		if (obj1 != null && obj1.getLabel() != null)
			name1 = obj1.getLabel().getName();
		else
			name1 = "obj1 vazio";
		String name2 = "";
		if (obj2 != null && obj2.getLabel() != null)
			name2 = obj2.getLabel().getName();
		else
			name2 = "obj2 vazio";

		String txt;
		if (intObj != null) {
			txt = intObj.getLabel().getName();
			if (intObj instanceof IntersectionPoint) {
				// If reading the pole fails, the error is logged and polestr stays empty, so the
				// prefix appears without a suffix.
				try {
					if (((IntersectionPoint)intObj).getPole() != 1) {
						polestr = northSuffix;
					} else
						polestr = southSuffix;
				} catch (Exception e) {
					System.err.println("Erro: ao tentar decodificar interseção, o polo na descrição ponto de interseção ("+
							txt+": "+name1+","+name2+")");
				}
			}
		} else
			txt = "obj vazio";

		return txt+":= "+
			intersectionPrefix+polestr+" ( "+
			name1+","+name2+
			" )";
	}
    
    /**
     * Starts a list statement. The describe helpers below each add one item ending in a comma, and
     * closeArguments then drops the final comma and closes the list. For example,
     * openHiddenList()+"A,"+"B," passed to closeArguments gives hiddenPrefix+" ( A,B )".
     */
    public static String openHiddenList() {
        return hiddenPrefix+" ( ";
    }
    /**
     * Wraps the label text in double quotes and adds the trailing comma that closeArguments
     * expects.
     */
    public static String describeQuotedText(belvoza.figure.Label2 lbl) {
        return "\""+lbl.getText()+"\",";
    }

    public static String describeListedName(belvoza.figure.Element elm) {
        return elm.getLabel().getName()+",";
    }

    /**
     * Uses the object's id, whereas describePolygonVertex names polygons by their index.
     */
    public static String describeListedPolygon(belvoza.figure.PolygonVertex elm) {
        return polygonPrefix+elm.getId()+",";
    }

    public static String describeCircleInterior(InteriorCircle circ) {
        return circleInteriorListPrefix+circ.getId()+",";
    }

    public static String describeStringValue(Observer o) {
        return "\""+o.text+"\",";
    }

    /**
     * Removes at most one trailing comma before adding " )". The argument must be non-empty,
     * because charAt(length-1) on an empty string throws StringIndexOutOfBoundsException.
     */
    public static String closeArguments(String strarg) {
        if (strarg.charAt(strarg.length()-1) == ',') {
            strarg = strarg.substring(0, strarg.length()-1);
        }
        return strarg + " )";
    }
    /**
     * number stands in for the name when the object has no label. A null color yields "RGB()". A line
     * width is added only for lines and circles with a width above 0. For example, a red circle A
     * with width 2 gives colorPrefix + " (A) := RGB(255,0,0) + ...(2)".
     */
    public static String describeColoredObject(DrawableObject elm, int number) {
        // A null object contributes nothing, so callers can concatenate the result
        // unconditionally.
        if (elm == null)
            return "";
        String elmname = ""+number;
        String cstr = "";
        String lstr = "";
        if (elm instanceof Element && ((Element)elm).getLabel() != null)
            elmname = ((Element)elm).getLabel().getName();
        if (elm.getColor() != null)
            cstr = ""+elm.getColor().getRed()+","+
                   elm.getColor().getGreen()+","+
                   elm.getColor().getBlue();
        // The width suffix uses the text of the msgEspLnh message, read at call time rather than
        // cached by loadStrings.
        if ((elm instanceof belvoza.figure.Line || 
            elm instanceof CircleBase) &&
            ((Element)elm).getLineWidth() > 0)
            lstr = " + "+belvoza.i18n.Messages.get("msgEspLnh")+
                    "("+((Element)elm).getLineWidth()+")";
        return colorPrefix+" ("+elmname+") := RGB("+
                cstr+")"+lstr;
    }

    /**
     * The style is the AWT int value (0 plain, 1 bold, 2 italic, 3 bold italic). Helvetica bold
     * size 12 for A gives fontPrefix+" (A) := (\"Helvetica\",1,12)". A null name or font yields an
     * empty string.
     */
    public static String describeFont(String elmname, Font ft) {
        if (elmname == null || ft == null)
            return "";
        return fontPrefix+" ("+elmname+") := "+
            "(\""+ft.getName()+"\","+ft.getStyle()+","+ft.getSize()+")";
    }

    public static String describeNextStep(String scriptname) {
        return nextStepPrefix+" ( "+scriptname+" )";
    }

    /**
     * As in closeArguments, one trailing comma is dropped, and an empty name throws
     * StringIndexOutOfBoundsException.
     */
    public static String describeRecurrence(String scriptname) {
        if (scriptname.charAt(scriptname.length()-1) == ',') {
            scriptname = scriptname.substring(0, scriptname.length()-1);
        }
        return recurrencePrefix+" ( "+scriptname+" )";
    }

    /**
     * A single drawable is described through describeObject. A list is joined with ", ", starting
     * with an empty separator so no comma leads; items A and B give descA+", "+descB. A String is
     * returned as is, and null or any other value gives "".
     */
    public static String describeValue(Object val, EvalContext ec) {
        if (val instanceof DrawableObject) {
            return describeObject((DrawableObject)val, ec);
        } else if (val instanceof DrawableList) {
            String result = "";
            DrawableList lst = (DrawableList) val;
            String separator = "" ;
            for (DrawableObject elm = lst.first();
                 elm != null;
                 elm = lst.next()) {
                result = result + separator +
                    describeObject(elm, ec);
                separator = ", ";
            }
            return result;
        } else if (val instanceof String) {
            return (String)val;
        }
        return "";
    }
    /**
     * The first matching type wins, so each test must stay ahead of any broader type that would
     * also match the object. Any exception from a per-type method is turned into "-". An object of
     * no listed type, including null, gets null.
     */
    public static String describeObject(DrawableObject elm, EvalContext context) 
    {
    	try{
	    	if (elm instanceof TextObject) {
	            return describeTextAssignment((TextObject)elm);
	        } else if (elm instanceof TranslatedCopy) {
	            return describeTranslatedRadiusCircle((TranslatedCopy)elm);
	        } else if (elm instanceof ReflectedRadiusCircle) {
	            return describeReflectedRadiusCircle((ReflectedRadiusCircle)elm);
	        } else if (elm instanceof RotatedRadiusCircle) {
	            return describeRotatedRadiusCircle((RotatedRadiusCircle)elm);
	        } else if (elm instanceof CircleByRadius) {
	            return describeCircleByRadius((CircleByRadius)elm);
	        } else if (elm instanceof TranslatedCircle) {
	            return describeTranslatedCircle((TranslatedCircle)elm);
	        } else if (elm instanceof ReflectedCircle) {
	            return describeReflectedCircle((ReflectedCircle)elm);
	        } else if (elm instanceof RotatedCircle) {
	            return describeRotatedCircle((RotatedCircle)elm);
	        } else if (elm instanceof CircleBase) {
	            return describeCircleBase((CircleBase)elm);
	        } else if (elm instanceof TranslatedPoint) {
	            return describeTranslatedPoint((TranslatedPoint)elm);
	        } else if (elm instanceof RotatedPoint) {
	            return describeRotatedPoint((RotatedPoint)elm);
	        } else if (elm instanceof ReflectedPoint) {
	            return describeReflectedPoint((ReflectedPoint)elm);
	        } else if (elm instanceof Midpoint) {
	            // A midpoint goes through describePoint, which adds the name assignment that
	            // describeMidpoint leaves out.
	            return describePoint((Midpoint)elm);
	        } else if (elm instanceof PointAtDistance) {
	            return describePointAtDistance((PointAtDistance)elm);
	        } else if (elm instanceof ConstrainedPoint) {
	            describePointOnObject((ConstrainedPoint)elm);
	        }
	        // a constrained point falls through to the general point description
	        if (elm instanceof Point) {
	            return describePoint((Point)elm);
	        } else if (elm instanceof TranslatedSegment) {
	            return describeTranslatedSegment((TranslatedSegment)elm);
	        } else if (elm instanceof ReflectedSegment) {
	            return describeReflectedSegment((ReflectedSegment)elm);
	        } else if (elm instanceof RotatedSegment) {
	            return describeRotatedSegment((RotatedSegment)elm);
	        } else if (elm instanceof Segment) {
	            // Segments and arcs go through describeLineByOperation with the opcode matching
	            // their cast there.
	            return describeLineByOperation(context, 6, (Line)elm);
	        } else if (elm instanceof DerivedSegment) {
	            return describeTranslatedSemiline((DerivedSegment)elm);
	        } else if (elm instanceof PerpendicularFoot) {
	            return describeReflectedSemiline((PerpendicularFoot)elm);
	        } else if (elm instanceof RotatedSemiline) {
	            return describeRotatedSemiline((RotatedSemiline)elm);
	        } else if (elm instanceof Arc) {
	            return describeLineByOperation(context, 5, (Line)elm);
	        } else if (elm instanceof Perpendicular) {
	            return describePerpendicular((Perpendicular)elm);
	        } else if (elm instanceof OffsetSegment) {
	            return describeParallel((OffsetSegment)elm);
	        } else if (elm instanceof TranslatedLine) {
	            return describeTranslatedLine((TranslatedLine)elm);
	        } else if (elm instanceof ReflectedLine) {
	            return describeReflectedLine((ReflectedLine)elm);
	        } else if (elm instanceof RotatedLine) {
	            return describeRotatedLine((RotatedLine)elm);
	        } else if (elm instanceof Line) {
	            // Line is tested only after all its more specific forms above, so a plain line
	            // reaches opcode 4.
	            return describeLineByOperation(context, 4, (Line)elm);
	        } else if (elm instanceof Expression) {
	            return describeExpression((Expression)elm, context);
	        } else if (elm instanceof Distance) {
	            return describeDistance((Distance)elm, context);
	        } else if (elm instanceof PolygonVertex) {
	            return describePolygonVertex((PolygonVertex)elm);
	        } else if (elm instanceof Locus) {
	            return describeLocus((Locus)elm);
	        } else if (elm instanceof Integral) {
	            return describeIntegral((Integral)elm);
	        } else if (elm instanceof Label2) {
	            return ((Label2)elm).getText();
	        } else if (elm instanceof ImageObject) {
	            return describeImage((ImageObject)elm);
	        }
    	} catch(Exception e) {
    		// any failure while describing yields a generic placeholder
    		return "-";
    	}
		// Reached only when no type test matched and nothing threw.
		return null;
    }
}
