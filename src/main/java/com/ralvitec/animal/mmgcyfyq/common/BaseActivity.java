/*
 * Base template paired with ActivityStackManager, which is what lets AnimalVoiceApplication.onExit
 * close every screen. Subclasses supply the layout and both hooks; initTopBar goes through
 * initBase and only changes the status bar icons.
 */
package com.ralvitec.animal.mmgcyfyq.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityStackManager;

/**
 * Shows getLayoutId(), then runs initView() and initData(). Every screen stays on the
 * ActivityStackManager stack from its creation to its destruction, so finishAll() closes the app.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before the layout is set, so the screen is on the stack before any subclass code
        // runs.
        ActivityStackManager.Companion.getInstance().push(this);
        setContentView(getLayoutId());
        // initView runs before initData, so data loading can use the views and listeners set up
        // there.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.Companion.getInstance().removeActivity(this);
    }

    @Nullable
    public View findCachedViewById(int id) {
        // Nothing is cached: every call searches the view tree again, so clearViewCache has
        // nothing to clear.
        return findViewById(id);
    }

    public void clearViewCache() {
    }

    /** Dark status bar icons, over the light title bars the screens have. */
    protected void initBase() {
        // setSystemUiVisibility replaces every earlier visibility flag with this single one.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void initTopBar() {
        initBase();
    }
}
