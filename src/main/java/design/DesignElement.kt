/*
 * Mutable data holder for an element's id, type and string parameters, with plain getters.
 */
package design

data class DesignElement(
        var id: String,
        var type: String,
        var params: HashMap<String, String>) {

    fun readId() : String {
        return id
    }

    fun readParams(): HashMap<String, String>  {
        return params
    }

    fun readType(): String{
        return type
    }
}
