/*
 * Picks the first name of the form construcao<n>.<type>, counting n from 1, that no entry in the
 * current working directory already has.
 */
package belvoza.ui;

import java.io.File;

public class UniqueFileNames {
  
  public static String nextFileName ( String type ) {
    File dir = new File(".");
    int count = 1;
    // With construcao1.txt and construcao2.txt present, type "txt" gives construcao3.txt. The
    // directory is listed once and names must match exactly. When "." is not a directory,
    // construcao1 is returned unchecked.
    String fileName = "construcao" + count + "." + type;

    if (dir.isDirectory()) {
      String[] files = dir.list();

      while (true) {
        boolean exists = false;

        for (int i = 0; i < files.length; i++) {
          if (fileName.equals(files[i])) {
            exists = true;
            break; } }
        if (!exists) {
          break; }
        count++;
        fileName = "construcao" + count + "." + type; }
    }

    return fileName;

  }
}
/* vi: se et ts=260 sw=2: */
