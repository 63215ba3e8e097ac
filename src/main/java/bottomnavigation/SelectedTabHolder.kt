package bottomnavigation

/** Defines the interface of an object holding the currently selected tab. */
interface SelectedTabHolder {

  /** The index of the currently selected tab. */
  var selectedTab: Int

}
