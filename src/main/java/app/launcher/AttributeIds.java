/*
 * Holds constant int arrays of integer ids, one array per named group such as toolbar, text, theme
 * or chip; the class only declares them and nothing here reads them.
 */
package app.launcher;

public final class AttributeIds {
  /**
   * Values inside every array here run in ascending order; a reader that indexes by position
   * depends on that order, so insert new ids in place rather than appending.
   */
  public static final int[] toolbarAttrs = {
    2130969170, 2130969727, 2130969728, 2130969729,
        2130969730
  };
  public static final int[] iconAttrs = {2130969159};
  public static final int[] dividerAttrs = {2130970034};
  public static final int[] switchAttrs = {2130970032, 2130970033};
  public static final int[] spinnerAttrs = {2130968978};
  public static final int[] textAttrs = {
    2130969048,
    2130969049,
    2130969053,
    2130969054,
    2130969055,
    2130969056,
    2130969057,
    2130969058,
    2130969059
  };
  /**
   * The largest group, thirty-five consecutive ids, one per position.
   */
  public static final int[] themeAttrs = {
    2130969661,
    2130969662,
    2130969663,
    2130969664,
    2130969665,
    2130969666,
    2130969667,
    2130969668,
    2130969669,
    2130969670,
    2130969671,
    2130969672,
    2130969673,
    2130969674,
    2130969675,
    2130969676,
    2130969677,
    2130969678,
    2130969679,
    2130969680,
    2130969681,
    2130969682,
    2130969683,
    2130969684,
    2130969685,
    2130969686,
    2130969687,
    2130969688,
    2130969689,
    2130969690,
    2130969691,
    2130969692,
    2130969693,
    2130969694,
    2130969695
  };
  public static final int[] chipAttrs = {
    2130970077,
    2130970078,
    2130970079,
    2130970080,
    2130970081,
    2130970082,
    2130970083,
    2130970084,
    2130970085
  };
}
