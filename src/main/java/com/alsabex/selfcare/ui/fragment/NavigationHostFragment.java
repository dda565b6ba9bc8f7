package com.alsabex.selfcare.ui.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.map.FragmentFactory;

/** A screen that opens other screens through its activity's [FragmentFactory]. */
public class NavigationHostFragment extends Fragment {
    public FragmentFactory fragmentNavigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentFactory) {
            fragmentNavigator = (FragmentFactory) context;
        }
    }
}
