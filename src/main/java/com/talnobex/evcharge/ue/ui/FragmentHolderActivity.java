/*
 * Hosts one fragment whose class arrives as a serializable intent extra, building it with its
 * no-argument constructor and passing the optional bundle extra as its arguments. Activity results
 * are handed on to that fragment.
 */
package com.talnobex.evcharge.ue.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.talnobex.evcharge.R;

public class FragmentHolderActivity extends FragmentActivity {

    public static final String EXTRA_FRAGMENT_TYPE = "fragment_type";
    public static final String EXTRA_FRAGMENT_DATA = "fragment_data";

    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_holder);

        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on first creation.
        if (savedInstanceState == null) {
            loadFragment();
        }
    }

    private void loadFragment() {

        Intent i = getIntent();
        Class fragmentClass = (Class) i.getSerializableExtra(EXTRA_FRAGMENT_TYPE);
        Bundle bundle = i.getBundleExtra(EXTRA_FRAGMENT_DATA);

        try {
            // If the extra is missing, the class is null and the resulting exception is caught
            // like any constructor failure, leaving the container empty.
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fragment != null && bundle != null) {
            fragment.setArguments(bundle);
        }

        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentHolderActivity_container_fl, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After recreation the field is null, because loadFragment was skipped, so the restored
        // fragment is looked up in the container.
        if (null == fragment)
            fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentHolderActivity_container_fl);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
