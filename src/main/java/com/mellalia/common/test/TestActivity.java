/*
 * Abstract BaseActivity subclass that declares no members of its own.
 */
package com.mellalia.common.test;

import com.mellalia.common.base.BaseActivity;

public abstract class TestActivity extends BaseActivity {
}
