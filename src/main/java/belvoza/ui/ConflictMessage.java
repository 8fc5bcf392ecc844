package belvoza.ui;

import belvoza.messages.Diagnostics;

/** 
 * Mensagem de conflito
 */
public class ConflictMessage extends LogWriter {

  /**
   * Confirming does nothing here.
   */
  public void onConfirm () {
  }
  
   /* Construtor a partir do ambiente atual */
   public ConflictMessage (
      Environment owner,
      String nomeAmbiente,
      int alt,
      int larg ) {
    // owner and nomeAmbiente are unused; the message names the currently active environment.
    super ( alt, larg, Diagnostics.getMessage("msgJOatuais"), 
           Diagnostics.getMessage("msgJOpresente") + Environment.getActiveName());
  }
 
  /* Construtor a partir de um ambiente dado */
  public ConflictMessage (
      Environment amb,
      int alt,
      int larg ) {
    // The title is the same as above, but the message names the given environment.
    super ( alt, larg, Diagnostics.getMessage("msgJOatuais"), 
           Diagnostics.getMessage("msgJOpresente") + amb.getName());
  }
  
}
