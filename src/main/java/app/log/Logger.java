/*
 * Keeps a list of Tree sinks and sends each logging call to all of them through the router. plant
 * and uprootAll change the list under a lock and then publish a fresh array in a volatile field.
 * The router reads that array once per call without locking and loops over it, so a call already
 * in progress keeps using the trees that were planted when it started.
 */
package app.log;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class Logger
{
    public abstract static class Tree{

        private final ThreadLocal<String> currentTag = new ThreadLocal<>();

        public abstract void verbose(String message, Object... args);

        public abstract void wtf(Throwable t);

        public abstract void wtfWithMessage(Throwable t, String message, Object... args);

        public abstract void debug(String message, Object... args);

        public abstract void info(String message, Object... args);

        public abstract void errorWithThrowable(Throwable t, String message, Object... args);

    }

    /**
     * Master list, touched only while holding its own monitor; planting the same tree twice keeps
     * both entries, so that tree then gets every call twice.
     */
    private static final ArrayList<Tree> trees = new ArrayList<>();

    /**
     * Snapshot of the trees, replaced whole rather than edited, so readers that take no lock never
     * see a half-built array.
     */
    private static volatile Tree[] treeArray = new Tree[0];

    public static final TreeRouter router = new TreeRouter();

    /**
     * Adds a tree; every later call through the router reaches it too.
     */
    public static final void plant(Tree tree) {
        synchronized (trees) {
            trees.add(tree);
            treeArray = trees.toArray(new Tree[0]);
        }
    }

    public static final void uprootAll() {
        synchronized (trees) {
            trees.clear();
            treeArray = new Tree[0];
        }
    }

    /**
     * Returns the live snapshot itself, not a copy; callers must not write into it, because the
     * router loops over this same array.
     */
    public static final Tree[] getTrees() {
        return treeArray;
    }

    /**
     * Forwards every call to each tree returned by {@link #getTrees()}.
     */
    public static final class TreeRouter extends Tree {

        @Override
        public void verbose(String message, Object... args) {
            Tree[] trees = Logger.getTrees();
            int n = trees.length;
            for (int i = 0; i < n; ++i) {
                Tree tree = trees[i];
                // Each tree gets its own copy of the varargs array, so one tree changing an
                // element cannot affect the next; with two trees and args {x}, two separate
                // length-1 arrays are made. A null args array throws at the first tree but passes
                // silently when no trees are planted.
                tree.verbose(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void wtf(Throwable t) {
            Tree[] trees = Logger.getTrees();
            int n = trees.length;
            for (int i = 0; i < n; ++i) {
                Tree tree = trees[i];
                tree.wtf(t);
            }
        }

        @Override
        public void wtfWithMessage(Throwable t, String message, Object... args) {
            Tree[] trees = Logger.getTrees();
            int n = trees.length;
            for (int i = 0; i < n; ++i) {
                Tree tree = trees[i];
                tree.wtfWithMessage(t, message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void debug(String message, Object... args) {
            Tree[] trees = Logger.getTrees();
            int n = trees.length;
            for (int i = 0; i < n; ++i) {
                Tree tree = trees[i];
                tree.debug(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void info(String message, Object... args) {
            Tree[] trees = Logger.getTrees();
            int n = trees.length;
            for (int i = 0; i < n; ++i) {
                Tree tree = trees[i];
                tree.info(message, Arrays.copyOf(args, args.length));
            }
        }

        @Override
        public void errorWithThrowable(Throwable t, String message, Object... args) {
            Tree[] trees = Logger.getTrees();
            int n = trees.length;
            for (int i = 0; i < n; ++i) {
                Tree tree = trees[i];
                tree.errorWithThrowable(t, message, Arrays.copyOf(args, args.length));
            }
        }

        private TreeRouter() {
        }

    }

}
