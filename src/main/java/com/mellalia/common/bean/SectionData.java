package com.mellalia.common.bean;

import androidx.annotation.Nullable;

/**
 * One row of a sectioned list: a header carries only its section, a data row its section (or
 * null) and its item.
 */
public class SectionData {
    @Nullable
    private final Object section;
    @Nullable
    private final Object data;

    public SectionData(@Nullable Object section) {
        this(section, null);
    }

    public SectionData(@Nullable Object section, @Nullable Object data) {
        this.section = section;
        this.data = data;
    }

    @Nullable
    public Object getSection() {
        return section;
    }

    @Nullable
    public Object getData() {
        return data;
    }
}
