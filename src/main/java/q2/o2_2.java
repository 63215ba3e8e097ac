package q2;

import java.util.ArrayList;
import java.util.Map;

public final class o2_2 {

    // Stores a fresh list under the key and returns it.
    public static ArrayList a(Map map, Object key) {
        // Any list already stored under the key is replaced, not reused.
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

}
