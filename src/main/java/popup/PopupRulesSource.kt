/*
 * Contract for anything that supplies an ordered list of popup rules.
 */
package popup

interface PopupRulesSource {

  val rules: List<PopupRule>

}
