// Stand-in for Android-PickerView's resources (the library is not served to this build): its
// animations and view ids, defined in the app's res (anim/pickerview_*, values/ids_h_account.xml).
package com.bigkoo.pickerview;

public final class R {
    public static final class anim {
        public static final int pickerview_slide_in_bottom = com.mellalia.purihome.R.anim.pickerview_slide_in_bottom;
        public static final int pickerview_slide_out_bottom = com.mellalia.purihome.R.anim.pickerview_slide_out_bottom;
    }

    public static final class id {
        public static final int outmost_container = com.mellalia.purihome.R.id.outmost_container;
        public static final int content_container = com.mellalia.purihome.R.id.content_container;
        public static final int tvTitle = com.mellalia.purihome.R.id.tvTitle;
        public static final int btnSubmit = com.mellalia.purihome.R.id.btnSubmit;
        public static final int btnCancel = com.mellalia.purihome.R.id.btnCancel;
        public static final int year = com.mellalia.purihome.R.id.year;
        public static final int month = com.mellalia.purihome.R.id.month;
        public static final int day = com.mellalia.purihome.R.id.day;
    }
}
