/*
 * Finds or creates the one q object kept in an activity's fragment manager under the tag
 * myFragmentTag, so repeated calls share it. A new one is added to the given container, given a
 * CollageSelectionListener, and its container is raised above its siblings. An existing one is
 * only shown again.
 */
package com.elmeza.book.dual.photo.frames;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class FragmentUtils { 
    public static com.b.a.a.a.q getCollageFragment(final Activity activity) {
        final FragmentManager fm = activity.getFragmentManager();
        // Returns null when nothing has been added under the tag yet.
        return (com.b.a.a.a.q) fm.findFragmentByTag("myFragmentTag");
    }

    public static com.b.a.a.a.q getOrCreateFragment(final Activity activity, int container_view_id) {
        final FragmentManager fm = activity.getFragmentManager();
        com.b.a.a.a.q new_fragment = (com.b.a.a.a.q) fm.findFragmentByTag("myFragmentTag");

        if (new_fragment == null) {
            new_fragment = new com.b.a.a.a.q();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(container_view_id, new_fragment, "myFragmentTag");
            // commit only schedules the transaction, so the listener is set and the container
            // raised before the add has necessarily run.
            ft.commit();
            new_fragment.a(createSelectionListener(activity, new_fragment));
            activity.findViewById(container_view_id).bringToFront();

        } else {
        	activity.getFragmentManager().beginTransaction().show(new_fragment).commit();
        }
        return new_fragment;
    }
    public static com.b.a.a.a.s createSelectionListener(final Activity activity, final com.b.a.a.a.q new_fragment) {
        return new CollageSelectionListener(activity,new_fragment);
    }
}
