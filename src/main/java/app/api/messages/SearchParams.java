/*
 * Collects request parameters as string key/value pairs in insertion order, filled by chained
 * setters that write fixed keys and read back by matching getters, which return null for any key
 * not yet set.
 */
package app.api.messages;

import pagination.Direction;
import pagination.PageSize;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SearchParams implements Serializable {

    /**
     * Public and mutable, and getParams returns this same map. Overwriting a key keeps the
     * position it got when first put.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    /**
     * Copies every entry, replacing the value of any key already present.
     */
    public void putAll(HashMap<String, String> params) {
        this.params.putAll(params);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getAboId() {
        return params.get("aboid");
    }

    public String getDirection() {
        return params.get("direction");
    }

    public String getPage() {
        return params.get("page");
    }

    public String getPerPage() {
        return params.get("per_page");
    }

    /**
     * Each with method returns this so calls chain. For example, withPage(2).withPage(3) leaves
     * one "page" entry holding "3".
     */
    public SearchParams withAboId(String aboId) {
        params.put("aboid", aboId);
        return this;
    }

    public SearchParams withDirection(Direction direction) {
        // Stores the value field of the direction, so a null direction throws
        // NullPointerException.
        params.put("direction", direction.value);
        return this;
    }

    public SearchParams withPage(int page) {
        params.put("page", String.valueOf(page));
        return this;
    }

    public SearchParams withPerPage(PageSize perPage) {
        params.put("per_page", String.valueOf(perPage.value));
        return this;
    }

}
