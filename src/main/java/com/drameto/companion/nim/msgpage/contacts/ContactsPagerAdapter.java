/*
 * Serves a fixed, caller-supplied list of fragments to a view pager: the page count is the list
 * size, and position i returns the fragment at index i.
 */
package com.drameto.companion.nim.msgpage.contacts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class ContactsPagerAdapter extends FragmentPagerAdapter {
    /**
     * This is held by reference, not copied, so a change to the list reaches the pager only after
     * the adapter is notified.
     */
    public List<Fragment> fragments;

    public ContactsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
