// Part of the Airship push SDK stand-in (see com.urbanairship.UAirship): tags and attributes in memory.
package com.urbanairship.channel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AirshipChannel {
    private final Set<String> tags = new HashSet<>();
    private final Map<String, Object> attributes = new HashMap<>();

    public TagEditor editTags() { return new TagEditor(); }

    public AttributeEditor editAttributes() { return new AttributeEditor(); }

    public Set<String> getTags() { return tags; }

    public class TagEditor {
        private final Set<String> added = new HashSet<>();

        public TagEditor addTag(String tag) { added.add(tag); return this; }

        public void apply() { tags.addAll(added); }
    }

    public class AttributeEditor {
        private final Map<String, Object> set = new HashMap<>();

        public AttributeEditor setAttribute(String key, int value) { set.put(key, value); return this; }

        public void apply() { attributes.putAll(set); }
    }
}
