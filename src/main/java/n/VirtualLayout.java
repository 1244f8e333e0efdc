package n;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.Guideline;
import androidx.constraintlayout.solver.widgets.HelperWidget;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

/**
 * Base for widgets that lay out a group of child widgets; holds their paddings and measured size.
 */
public abstract class VirtualLayout extends HelperWidget {

    /**
     * Paddings: y0 top, z0 bottom, A0 left, B0 right, C0 start, D0 end. E0 and F0 are the resolved
     * left and right, see K0.
     */
    private int y0 = 0;
    private int z0 = 0;
    private int A0 = 0;
    private int B0 = 0;
    private int C0 = 0;
    private int D0 = 0;
    private int E0 = 0;
    private int F0 = 0;
    /**
     * Set through W0 and read through V0; nothing else here reads it.
     */
    private boolean G0 = false;
    /**
     * Measured width and height, always set together by X0.
     */
    private int H0 = 0;
    private int I0 = 0;

    /**
     * One object is reused for every measure call. Inputs a to d are written just before the
     * strategy runs and outputs are read right after, so no other measuring may happen in between.
     */
    protected BasicMeasure.Measure J0 = new BasicMeasure.Measure();
    /**
     * Filled from the parent by T0 and reused after that; U0 asks the parent again on every call
     * and leaves this field alone.
     */
    BasicMeasure.Measurer K0 = null;

    /**
     * Measures every child that does not take its size from constraints on both axes.
     *
     * @return false if the parent gives no measurer, true otherwise
     */
    protected boolean U0() {

        BasicMeasure.Measurer strategy = null;
        // N is cast to f_2 without a check, and any other type throws ClassCastException.
        if (mParent != null) {
            strategy = ((ConstraintWidgetContainer) mParent).getMeasurer();
        }
        if (strategy == null) {
            return false;
        }

        // Only the first x0 entries of w0 are visited. Null slots and h_2 children are skipped.
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget child = mWidgets[i];
            if (child == null) {
                continue;
            }

            // Guideline children are skipped whatever their dimension behaviour.
            if (child instanceof Guideline) {
                continue;
            }

            // Index 0 is the horizontal axis and 1 the vertical.
            ConstraintWidget.DimensionBehaviour horizontalBehavior = child.getDimensionBehaviour(0);
            ConstraintWidget.DimensionBehaviour verticalBehavior = child.getDimensionBehaviour(1);

            // children sized by constraints on both axes are not measured here
            boolean matchConstraints = horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && child.mMatchConstraintDefaultWidth != 1
                    && verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && child.mMatchConstraintDefaultHeight != 1;
            // A child with MATCH_CONSTRAINT on only one axis is still measured, with that axis
            // requested as WRAP_CONTENT.
            if (!matchConstraints) {
                if (horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    horizontalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                if (verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    verticalBehavior = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                }
                J0.horizontalBehavior = horizontalBehavior;
                J0.verticalBehavior = verticalBehavior;
                // The child's current P() and v() values are passed as the existing sizes.
                J0.horizontalDimension = child.getWidth();
                J0.verticalDimension = child.getHeight();
                strategy.measure(child, J0);
                child.setWidth(J0.measuredWidth);
                child.setHeight(J0.measuredHeight);
                // Only the baseline distance is copied here; T0 also copies whether the widget has
                // a baseline.
                child.setBaselineDistance(J0.measuredBaseline);
            }
        }
        return true;
    }

    /**
     * @return the flag set through {@link #W0(boolean)}
     */
    public boolean V0() {
        return G0;
    }

    /**
     * @param needsMeasure value to set
     */
    protected void W0(boolean needsMeasure) {
        G0 = needsMeasure;
    }

    /**
     * Marks each non-null child among the first mWidgetsCount slots as being inside a virtual
     * layout.
     */
    public void L0() {
        for (int i = 0; i < mWidgetsCount; i++) {
            ConstraintWidget child = mWidgets[i];
            if (child == null) {
                continue;
            }
            child.setInVirtualLayout(true);
        }
    }

    /**
     * Measure the child widget.
     *
     * @param widget           the child widget
     * @param horizontalSpec   horizontal behaviour of the widget
     * @param horizontalSize   existing width of the widget
     * @param verticalSpec     vertical behaviour of the widget
     * @param verticalSize     existing height of the widget
     */
    protected void T0(ConstraintWidget widget, ConstraintWidget.DimensionBehaviour horizontalSpec, int horizontalSize, ConstraintWidget.DimensionBehaviour verticalSpec, int verticalSize) {

        // make sure the layout strategy is accessible
        while (K0 == null && getParent() != null) {
            // The strategy is taken from G() and cached in K0, so later calls reuse it without
            // asking again.
            K0 = ((ConstraintWidgetContainer) getParent()).getMeasurer();
        }

        J0.horizontalBehavior = horizontalSpec;
        J0.verticalBehavior = verticalSpec;
        J0.horizontalDimension = horizontalSize;
        J0.verticalDimension = verticalSize;
        K0.measure(widget, J0);

        widget.setWidth(J0.measuredWidth);
        widget.setHeight(J0.measuredHeight);
        // Unlike U0, this also copies whether the widget has a baseline.
        widget.setHasBaseline(J0.measuredHasBaseline);
        widget.setBaselineDistance(J0.measuredBaseline);
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer layout) {
        // The argument is not used; every call simply runs L0 over the children.
        L0();
    }

    /**
     * Set the measured size
     *
     * @param width  the width
     * @param height the height
     */
    public void X0(int width, int height) {
        H0 = width;
        I0 = height;
    }

    /**
     * Set all paddings
     *
     * @param pad the padding value
     */
    public void Y0(int pad) {
        // Start and end are set too, but the resolved E0 and F0 keep their old values until K0
        // runs. For example, Y0(8) followed by K0(false) gives 8 on both sides.
        A0 = pad;
        y0 = pad;
        B0 = pad;
        z0 = pad;
        C0 = pad;
        D0 = pad;
    }

    /**
     * Return the padding top value
     *
     * @return the padding top value
     */
    public int R0() {
        return y0;
    }

    /**
     * Return the padding bottom value
     *
     * @return the padding bottom value
     */
    public int O0() {
        return z0;
    }

    /**
     * Set the padding top value
     *
     * @param pad value to set
     */
    public void e1(int pad) {
        y0 = pad;
    }

    /**
     * Sets the padding bottom value
     *
     * @param pad value to set
     */
    public void Z0(int pad) {
        z0 = pad;
    }

    /**
     * Sets the padding left value, also as the resolved left padding
     *
     * @param pad value to set
     */
    public void b1(int pad) {
        // The resolved left changes at once, even when a start padding is set. The next K0 with
        // start or end above 0 replaces it again.
        A0 = pad;
        E0 = pad;
    }

    /**
     * Sets the padding end value
     *
     * @param pad value to set
     */
    public void a1(int pad) {
        // Unlike d1, the end padding leaves the resolved sides alone until K0 runs.
        D0 = pad;
    }

    /**
     * Sets the padding right value, also as the resolved right padding
     *
     * @param pad value to set
     */
    public void c1(int pad) {
        // The resolved right changes at once; the next K0 with start or end above 0 replaces it
        // again.
        B0 = pad;
        F0 = pad;
    }

    /**
     * Sets the padding start value, also as both resolved paddings
     *
     * @param pad value to set
     */
    public void d1(int pad) {
        // Start overwrites both resolved sides. A later c1, or K0 with a nonzero end, gives the
        // right side its own value.
        C0 = pad;
        E0 = pad;
        F0 = pad;
    }

    /**
     * Returns the measured width
     *
     * @return the measured width value
     */
    public int N0() {
        return H0;
    }

    /**
     * Returns the measured height
     *
     * @return the measured height value
     */
    public int M0() {
        return I0;
    }

    public abstract void S0(int l, int t, int r, int b);

    /**
     * Resolves the left and right paddings from the start and end paddings
     *
     * @param isRtl True if the layout is right to left
     */
    public void K0(boolean isRtl) {
        // With start and end both 0, the resolved values from b1 and c1 stay. For example, d1(5),
        // a1(7), K0(true) gives left 7 and right 5.
        if (C0 > 0 || D0 > 0) {
            if (isRtl) {
                E0 = D0;
                F0 = C0;
            } else {
                E0 = C0;
                F0 = D0;
            }
        }
    }

    /**
     * Returns the resolved left padding, taking into account the
     * LTR/RTL layout
     *
     * @return the resolved padding left value
     */
    public int P0() {
        // 0 until a setter or K0 gives it a value.
        return E0;
    }

    /**
     * Returns the resolved right padding, taking into account the
     * LTR/RTL layout
     *
     * @return the resolved padding right value
     */
    public int Q0() {
        return F0;
    }
}
