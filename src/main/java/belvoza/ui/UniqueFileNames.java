package belvoza.ui;

import java.io.File;

public class UniqueFileNames {
  
  /**
   * Returns the first "construcaoN.type", counting N from 1, that is absent from the working
   * directory. With construcao1 and construcao2 present it gives construcao3. If "." is not a
   * directory, N stays 1.
   */
  public static String nextFileName ( String type ) {
    File dir1 = new File(".");
    int count = 1;
    String fileName = "construcao" + count + "." + type;

    if (dir1.isDirectory()) {
      String[] files = dir1.list();

      while (true) {
        boolean ok = false;

        for (int i = 0; i < files.length; i++) {
          if (fileName.equals(files[i])) {
            ok = true;
            break; } }
        if (!ok) {
          break; }
        count++;
        fileName = "construcao" + count + "." + type; }
    }

    return fileName;

  }
}
/* vi: se et ts=260 sw=2: */
