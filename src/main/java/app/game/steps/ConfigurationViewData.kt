/*
 * Wraps the ordered list of steps that make up a configuration.
 */
package app.game.steps

data class ConfigurationViewData(val steps: List<Step>)
