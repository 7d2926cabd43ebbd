/*
 * Gives each tab its own stack of fragments in a single container, with only the top of the
 * selected tab's stack attached. Switching tabs detaches the shown fragment and attaches the other
 * tab's top, adding its root the first time. pushFragment detaches the current fragment and adds
 * the new one; popFragment removes the top and re-attaches the one below. The Builder supplies the
 * roots, as a list, a provider or both, and the tab count. The constructor creates the stacks and
 * shows tab 0. The listener hears of each switch, push and pop.
 */
package com.telderix.cobranded.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FragmentNavigator {

    private final FragmentManager fragmentManager;
    private final int containerId;
    /**
     * One stack per tab, indexed by tab; the root is at the bottom and the shown fragment at the
     * top.
     */
    private final List<Stack<Fragment>> fragmentStacks = new ArrayList<>();
    private final List<Fragment> rootFragments;
    private final FragmentProvider rootFragmentProvider;
    private final FragmentListener transactionListener;
    private int selectedTab;
    /**
     * Counter for tags: the class name plus the next number, so the first tag ends in 1 and no two
     * tags repeat.
     */
    private int tagCount;

    public interface FragmentProvider {
        Fragment getRootFragment(int index);
    }

    public interface FragmentListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransitionOptions transitionOptions);
    }

    public static class TransitionOptions {
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    private FragmentNavigator(Builder builder) {
        fragmentManager = builder.fragmentManager;
        containerId = builder.containerId;
        rootFragments = builder.rootFragments;
        rootFragmentProvider = builder.rootFragmentProvider;
        transactionListener = builder.transactionListener;
        // Tab indexes passed later must be below numberOfTabs, since every stack is looked up by
        // index.
        for (int i = 0; i < builder.numberOfTabs; i++) {
            fragmentStacks.add(new Stack<Fragment>());
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments the system restored into the container are replaced by the new roots
        if (builder.savedInstanceState != null && fragmentManager.getFragments() != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null && fragment.getId() == containerId)
                    transaction.remove(fragment);
            }
        }
        // selectedTab is still 0 and its stack is empty, so this adds tab 0's root.
        showCurrentTab(transaction);
        transaction.commit();
    }

    // The shown fragment is detached, not removed, so each tab keeps its place
    public void switchTab(int index) {
        // Reselecting the shown tab does nothing and tells no listener.
        if (index == selectedTab)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(getCurrentFragment());
        // Set before showCurrentTab, which reads selectedTab to choose the stack.
        selectedTab = index;
        Fragment fragment = showCurrentTab(transaction);
        transaction.commit();
        // The tab's fragment is in place when the caller goes on (MainActivity loads the Account tab right after)
        fragmentManager.executePendingTransactions();
        if (transactionListener != null)
            transactionListener.onTabTransaction(fragment, index);
    }

    public void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(getCurrentFragment());
        // Added with a fresh tag, so a fragment class can appear more than once.
        transaction.add(containerId, fragment, nextTag(fragment));
        transaction.commit();
        // The stack changes at once, while the committed transaction runs later.
        fragmentStacks.get(selectedTab).push(fragment);
        if (transactionListener != null)
            transactionListener.onFragmentTransaction(fragment, null);
    }

    public void popFragment() {
        // The root is never popped; at the root the call does nothing and tells no listener.
        if (isRootFragment())
            return;
        Stack<Fragment> stack = fragmentStacks.get(selectedTab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The pop must come before the peek so that peek returns the fragment below.
        transaction.remove(stack.pop());
        transaction.attach(stack.peek());
        transaction.commit();
        if (transactionListener != null)
            transactionListener.onFragmentTransaction(stack.peek(), null);
    }

    public boolean isRootFragment() {
        // An empty stack counts as root too.
        return fragmentStacks.get(selectedTab).size() <= 1;
    }

    public Fragment getCurrentFragment() {
        Stack<Fragment> stack = fragmentStacks.get(selectedTab);
        // Null only for a tab whose root hasn't been added yet.
        return stack.isEmpty() ? null : stack.peek();
    }

    // Adds the tab's root the first time the tab shows, otherwise re-attaches the top of its stack
    private Fragment showCurrentTab(FragmentTransaction transaction) {
        Stack<Fragment> stack = fragmentStacks.get(selectedTab);
        if (stack.isEmpty()) {
            // An entry in the list wins when the index lies inside it; otherwise the provider
            // builds the root.
            Fragment root = rootFragments != null && selectedTab < rootFragments.size()
                    ? rootFragments.get(selectedTab) : rootFragmentProvider.getRootFragment(selectedTab);
            stack.push(root);
            transaction.add(containerId, root, nextTag(root));
            return root;
        }
        transaction.attach(stack.peek());
        return stack.peek();
    }

    private String nextTag(Fragment fragment) {
        // Pre-increment, so numbering starts at 1.
        return fragment.getClass().getName() + (++tagCount);
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private List<Fragment> rootFragments;
        private FragmentProvider rootFragmentProvider;
        private FragmentListener transactionListener;
        private int numberOfTabs;

        private Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        public Builder rootFragments(List<Fragment> rootFragments) {
            this.rootFragments = rootFragments;
            // The tab count is the larger of the two sources: a list of 3 and a provider count of
            // 5 give 5 tabs, with tabs 0 to 2 from the list and 3 to 4 from the provider.
            numberOfTabs = Math.max(numberOfTabs, rootFragments.size());
            return this;
        }

        public Builder rootFragmentListener(FragmentProvider rootFragmentProvider, int numberOfTabs) {
            this.rootFragmentProvider = rootFragmentProvider;
            this.numberOfTabs = Math.max(this.numberOfTabs, numberOfTabs);
            return this;
        }

        public Builder transactionListener(FragmentListener transactionListener) {
            this.transactionListener = transactionListener;
            return this;
        }

        public FragmentNavigator build() {
            return new FragmentNavigator(this);
        }
    }
}
