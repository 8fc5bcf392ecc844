/*
 * Base frame and static helpers for the script selection windows. buildLayout stacks a dropdown
 * panel, the supplied row components and an OK/Cancel bar in one grid column, where Cancel and the
 * close box both dispose the window. The static helpers keep the list of script slots in
 * ScriptStore in step with a list file: loadScript fills file names and button labels from
 * alternating lines, hasEntry and collectEntries read the filled slots back as alternating
 * file/label pairs, and fillFields copies one pair into two text fields. stripPrefix removes the
 * prompt prefix taken from the msgJAselecione message, and loadScript and fillFields add it back
 * when building labels.
 */
package belvoza.ui;

import belvoza.messages.Diagnostics;
import belvoza.setup.ScriptDefaults;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;

public abstract class ScriptWindow extends Frame
{
   Button okButton, cancelButton;
   public static Color buttonColor = new Color(200,215,235);
   public static Color panelColor = new Color(170,190,220);
   public static Color textColor = Color.white;
   /**
    * These finals capture the colour objects present at class initialisation, so later reassigning
    * buttonColor or panelColor does not change them.
    */
   public static final Color BUTTON_BACKGROUND = buttonColor;
   public static final Color BACKGROUND = panelColor;
   public static final Color FOREGROUND = ObjectDescriber.foreground;
   private Panel buttonPanel;

   /**
    * okButton must already be assigned by the subclass, since it is styled here without being
    * created. The grid has one column and tamComps+2 rows, one for the dropdown panel and one for
    * the button bar; with three row components it has five rows. A row whose styling or add throws
    * is logged and skipped, so the remaining rows are still added.
    */
   void buildLayout(final ScriptStore listadeScripts,
                    String nomeArqScrpt,java.awt.Component[] rowComponents,
									  java.awt.Component[] dropdownComponents)
   {          
      addWindowListener(new WindowAdapter(){
         public void windowClosing(WindowEvent e)
         {
            ScriptWindow.this.fechaJanela();
         }});
       
      setFont(ObjectDescriber.headerFont);
      setForeground(FOREGROUND);
      setBackground(BACKGROUND);
      add(new DropdownPanel(dropdownComponents));
      int tamComps = rowComponents == null ? 0 : rowComponents.length;
      setLayout(new GridLayout(tamComps+2,1));
      
      if (rowComponents!=null)
      {   
        for (int i=0; i<tamComps; i++)
        {   
          try
          { rowComponents[i].setFont(ObjectDescriber.labelFont); 
            rowComponents[i].setForeground(ObjectDescriber.foreground);
            add(rowComponents[i]);
          }
          catch (Exception anyException)
          {
            System.out.println("[JanelaScriptADD!initComponents(...)] i=" + i + " " +
                               anyException);
          }
        } // Fim do for de inserir componentes da janela
      } // Fim do If inerir componentes da janela
      
      setVisible(true);
      
      buttonPanel = new Panel();
      buttonPanel.setFont(ObjectDescriber.labelFont);
      buttonPanel.setBackground(BUTTON_BACKGROUND);
      buttonPanel.setForeground(FOREGROUND);

      okButton.setFont(ObjectDescriber.labelFont);
      okButton.setLabel("   OK   ");
      okButton.setBackground(BUTTON_BACKGROUND);
      okButton.setForeground(FOREGROUND);

      buttonPanel.add(okButton);
      cancelButton = new Button();
      cancelButton.setFont(ObjectDescriber.labelFont);
      cancelButton.setLabel(Diagnostics.getMessage("msgCancelar"));
      cancelButton.setBackground(BUTTON_BACKGROUND);
      cancelButton.setForeground(FOREGROUND);

      cancelButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent event) {
            ScriptWindow.this.fechaJanela();
         }});

      buttonPanel.add(cancelButton);
      add(buttonPanel);
   }
   
   /**
   * Fecha a janela de seleção 
   */ 
   private void fechaJanela()
   {
      dispose(); 
   }
   
   /**
   * Obtém somente o nome do arquivo (não o caminho)
   */
   
   public static String getFileName(String path)
   {
      String name = "";
      int cont = 0;
      StringTokenizer st = new StringTokenizer(path,"/");
      
      while (st.hasMoreTokens()) 
      { name = st.nextToken();
        cont++;
      }
      if (cont <= 1)
      { st = new StringTokenizer(name,"\\");
        while (st.hasMoreTokens()) name = st.nextToken();
      }
      return name;
   }

   /**
   * Lê a lista de scripts: linhas alternadas com o nome do arquivo e o nome do botão
   */
   static void loadScript(URL codeBase,String nomeArq)
   { 
     int i = 0; 
     try 
     { 
       BufferedReader reader;
       if (codeBase == null)
       {
          reader = new BufferedReader(new InputStreamReader(new FileInputStream(nomeArq)));
       }
       else
       {
  			 URL listURL = new URL(codeBase, nomeArq);
  			 reader = new BufferedReader(
      		 	 		 new InputStreamReader(listURL.openStream()));
       }
     
       String linha   = "";
       String nomeScr = "";
       int tam = 0;
       i = 0;
       int contLinhas = 0;
       
       while ((linha = reader.readLine()) != null)
       { 
         // Even lines hold a file path; its bare name wrapped in brackets is kept so the following
         // label line can be checked against it.
         if ((contLinhas%2)==0)
         { nomeScr = "[" + getFileName(linha) + "]";
           tam = nomeScr.length();
         }
         else
         { 
           try
           {
             // A label line beginning with the bracketed name loses that name, and then, if the
             // prompt prefix follows after one more character, that prefix is removed too.
             if ((tam>0) && (linha.length()>=tam) && 
                 linha.substring(0,tam).equals(nomeScr))
             { 
               linha = linha.substring(tam,linha.length());
               
               nomeScr = Diagnostics.getMessage("msgJAselecione")+": ";
               tam = nomeScr.length();
               
               if ((tam>0) && (linha.length()>=1+tam) &&
                   linha.substring(1,1+tam).equals(nomeScr))
                 linha = linha.substring(1+tam,linha.length());
             }
           }
           catch (Exception anyException)
           { 
             System.out.println("[JSADD] "+anyException+" tam="+
                                tam+ " nomeScr="+nomeScr+" linhaArq="+linha);
           }
         }
       	 // Leading spaces are trimmed only for the stored file name; the label branch passes the
       	 // untrimmed line to stripPrefix.
       	 int tamLinha = linha.length();
         i = 0;
   			 while (i<tamLinha && linha.charAt(i) == ' ') i++;
   
         String linhaSemSpace = linha.substring(i,tamLinha);
         if ((contLinhas%2) == 0) // Nome do arquivo
           ScriptStore.setScriptFile(contLinhas/2,linhaSemSpace);
         else // Nome do botão
            ScriptStore.buttonLabels[51+contLinhas/2] = 
                Diagnostics.getMessage("msgJAselecione")+": "+stripPrefix(linha);
         contLinhas++; 
       }
       // From here on, i is the number of pairs read.
       i = contLinhas/2;
       reader.close();
     }
		 catch (Exception anyException) 
     { 
       return;
     }
     
     if (ScriptStore.buttons == null) new ScriptDefaults();
     // Slots from the pair count up to 3 are disabled; reading three lines gives one pair, so
     // buttons 52, 53 and 54 are turned off.
     for (int j=i;j<4;j++)
       ScriptStore.buttons[51+j].setEnabled(false);
   } 

   /**
    * A slot counts as filled when its file name is non-empty and differs from the
    * msgJANaoAdicionado message with NUM replaced by the 1-based slot number.
    */
   public static boolean hasEntry(int i)
   {
     if ((ScriptStore.getScriptFile(i)!=null) && (ScriptStore.getScriptFile(i).length()>0) &&
 	      (!ScriptStore.getScriptFile(i).equals(Diagnostics.getMessage("msgJANaoAdicionado","NUM",(i+1)+""))))
		   return true;
     else 
       return false;   
   }

   /**
    * The returned vector alternates file name and label. With Environment active, slots pass
    * through hasEntry and their labels keep the prompt prefix; otherwise a slot is kept when its
    * stripped label differs from its default msgBotaoScript message.
    */
   public static java.util.Vector collectEntries(String listFile)
   {
     int tam = ScriptStore.getScriptFiles().length;
     java.util.Vector arqsScripts = new java.util.Vector(tam);

     if (Environment.isActive())
     {
       String[] ascriptsNome = ScriptStore.getScriptFiles();
       for (int i = 0; i < ascriptsNome.length; i++)
       { 
		    if (hasEntry(i)) 
        {
          arqsScripts.addElement(ascriptsNome[i]);
          arqsScripts.addElement(ScriptStore.buttonLabels[51+i]);
        }
       }
       return arqsScripts;
     }  
     else for (int i = 0; i < tam; i++)
          { String label = stripPrefix(ScriptStore.buttonLabels[51+i]); 
		        if ((label != null) && (!label.equals(Diagnostics.getMessage("msgBotaoScript"+(i+1)))))
            {
              arqsScripts.addElement(ScriptStore.getScriptFile(i));
              arqsScripts.addElement(label);
            }
          }
     return arqsScripts;
   }

   /**
    * Returns the text after the prompt prefix when nomeScript starts with that prefix, and returns
    * the input unchanged otherwise or when it is shorter than the prefix.
    */
   public static String stripPrefix(String nomeScript)
   {
     String linhaArq = Diagnostics.getMessage("msgJAselecione")+": ";
     int tamLinha = nomeScript.length();
     if (tamLinha >= linhaArq.length())
     { 
       if (nomeScript.substring(0,linhaArq.length()-1).equals(linhaArq))
         return nomeScript.substring(linhaArq.length()-1,tamLinha);
       else if (nomeScript.substring(0,linhaArq.length()).equals(linhaArq))
         return nomeScript.substring(linhaArq.length(),tamLinha);
     }
     return nomeScript;
   }

   /**
    * Index i must point at a file name, with its label at i+1. A missing file entry clears
    * arqScript, and a missing label leaves nomeScript holding only the prompt prefix. A null
    * vector clears only nomeScript.
    */
   public static void fillFields(java.util.Vector splittedEntry,
                          TextField arqScript,TextField nomeScript,int i)
   {
     if (splittedEntry!=null)
     { 
       if (splittedEntry.size()>i)
         arqScript.setText((String)splittedEntry.elementAt(i));
       else arqScript.setText("");
				
       if (splittedEntry.size()>i+1)
       {
         String linhaArq = (String)splittedEntry.elementAt(i+1);
				
         String selecione = Diagnostics.getMessage("msgJAselecione")+": ";
         if (linhaArq != null)
           nomeScript.setText(selecione + stripPrefix(linhaArq));
       }
       else nomeScript.setText(Diagnostics.getMessage("msgJAselecione")+": ");
     }
     else
     { if ((arqScript!=null) && (splittedEntry!=null))
        arqScript.setText((String)splittedEntry.elementAt(i));
       if (nomeScript!=null) nomeScript.setText("");			
     }
   }

   class DropdownPanel extends Panel
   {
      /**
       * Each component gets the shared label font and colours before being added in array order; a
       * null array yields an empty panel.
       */
      DropdownPanel(java.awt.Component [] components)
      {
        setFont(ObjectDescriber.labelFont);
        setBackground(BACKGROUND);
        
        if (components!=null)
          for (int i = 0; i < components.length; i++)
          { 
             components[i].setFont(ObjectDescriber.labelFont); 
             components[i].setBackground(BACKGROUND); 
             components[i].setForeground(ObjectDescriber.
                                           foreground);
             add(components[i]);
        }
      }
      
      /**
      * Método de desenho do componente
      */
       
      public void update(Graphics g) 
      { 
         Color miolo = new Color(30,100,180);
         Color contorno = new Color(60,130,200);
         Color circ = new Color(60,130,150);
         
         Color bordaEscura = new Color(20,80,180);
         Color bordaClara = new Color(80,160,240);
         
         int width = getSize().width;
         int height = getSize().height;
         
         g.setColor(Color.white);
         g.drawRect(0,0,width-1,height-2);

         g.setColor(miolo); 
         g.fillRect(width-36,height/2-14,28,28);
         //Bordas esquerda e superior
         g.setColor(bordaEscura);
         g.drawLine(width-36,(height-28)/2,width-36,(height+28)/2);
         g.drawLine(width-36,(height-28)/2,width-7,(height-28)/2);
         //Bordas inferior e direita
         g.setColor(bordaClara);
         g.drawLine(width-36,(height+28)/2,width-7,(height+28)/2);
         g.drawLine(width-7,(height-28)/2,width-7,(height+28)/2);
         
         g.setColor(contorno);
         //Triangulo
         g.drawLine(width-35,height/2,width-10,height/2);
         g.drawLine(width-35,height/2,width-10,height/2-10);
         g.drawLine(width-10,height/2-10,width-10,height/2);
         //Círculo
         g.drawOval(width-25,height/2-5,11,11);
         g.setColor(circ);
         g.fillOval(width-24,height/2-5,10,10);
      } 
      
      /**
      * Método de pintura do componente
      */
      public void paint(Graphics g)
      { 
         // Delegating to update means each repaint draws the same outline and figures.
         update(g);
      }      
   }
   
}
