package com.ralrotro.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * The graph objects read from a stream, by id.
 */
public class TSGraphObjectTable {

    private final Map<Long, TSGraphObject> objects = new HashMap<Long, TSGraphObject>();

    /**
     * @param id  the id of the object.
     * @return the object with that id, or null.
     */
    public TSGraphObject get(long id) {
        return objects.get(id);
    }

    void put(long id, TSGraphObject object) {
        objects.put(id, object);
    }
}
