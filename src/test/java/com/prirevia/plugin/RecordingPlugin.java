/*
 * A test plugin that stores each event as one array.
 */
package com.prirevia.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * A plugin that keeps each event it gets; the newest loaded one is last.
 */
public class RecordingPlugin implements Plugin {
    public static RecordingPlugin last;
    public final List<Object[]> events = new ArrayList<Object[]>();

    public RecordingPlugin() {
        last = this;
    }

    @Override
    public void onEvent(String node, Object... args) {
        // onEvent(n, a, b) is stored as [n, a, b]; an array among the args stays as a single
        // element.
        Object[] event = new Object[args.length + 1];
        event[0] = node;
        System.arraycopy(args, 0, event, 1, args.length);
        events.add(event);
    }
}
