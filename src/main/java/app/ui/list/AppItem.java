/*
 * One saved shortcut: the AddTable row id that Remove deletes by, an "R.drawable." icon name and
 * the URL it opens.
 */
package app.ui.list;

import java.io.Serializable;

public class AppItem implements Serializable {

  public int id;
  public String iconName;
  public String url;

}
