package com.elmeza.book.dual.photo.frames;

import android.support.v4.app.at;

public class FragmentUtils { 
    public static com.b.a.a.a.q getCollageFragment(final android.support.v4.app.q activity) {
        final android.support.v4.app.x fm = activity.d();
        return (com.b.a.a.a.q) fm.a("myFragmentTag");
    }

    public static com.b.a.a.a.q getOrCreateFragment(final android.support.v4.app.q activity, int container_view_id) {
        final android.support.v4.app.x fm = activity.d();
        com.b.a.a.a.q new_fragment = (com.b.a.a.a.q) fm.a("myFragmentTag");

        if (new_fragment == null) {
            new_fragment = new com.b.a.a.a.q();
            final at ft = fm.a();
            ft.a(container_view_id, new_fragment, "myFragmentTag");
            ft.b();
            new_fragment.a(createSelectionListener(activity, new_fragment));
            activity.findViewById(container_view_id).bringToFront();

        } else {
        	activity.d().a().b(new_fragment).b();
        }
        return new_fragment;
    }
    public static com.b.a.a.a.s createSelectionListener(final android.support.v4.app.q activity, final com.b.a.a.a.q new_fragment) {
        return new CollageSelectionListener(activity,new_fragment);
    }
}
