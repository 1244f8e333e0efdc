package n;

/**
 * Base for widgets that lay out a group of child widgets; holds their paddings and measured size.
 */
public abstract class l_2 extends j_2 {

    private int y0 = 0;
    private int z0 = 0;
    private int A0 = 0;
    private int B0 = 0;
    private int C0 = 0;
    private int D0 = 0;
    private int E0 = 0;
    private int F0 = 0;
    private boolean G0 = false;
    private int H0 = 0;
    private int I0 = 0;

    /**
     * One object is reused for every measure call. Inputs a to d are written just before the
     * strategy runs and outputs are read right after, so no other measuring may happen in between.
     */
    protected o.b_2.a_2 J0 = new o.b_2.a_2();
    o.b_2.b_3 K0 = null;

    /**
     * Measures every child that does not take its size from constraints on both axes.
     *
     * @return false if the parent gives no measurer, true otherwise
     */
    protected boolean U0() {

        o.b_2.b_3 strategy = null;
        // N is cast to f_2 without a check, and any other type throws ClassCastException.
        if (N != null) {
            strategy = ((f_2) N).U0();
        }
        if (strategy == null) {
            return false;
        }

        // Only the first x0 entries of w0 are visited. Null slots and h_2 children are skipped.
        for (int i = 0; i < x0; i++) {
            e_2 child = w0[i];
            if (child == null) {
                continue;
            }

            if (child instanceof h_2) {
                continue;
            }

            e_2.b_2 horizontalBehavior = child.s(0);
            e_2.b_2 verticalBehavior = child.s(1);

            // children sized by constraints on both axes are not measured here
            boolean matchConstraints = horizontalBehavior == e_2.b_2.MATCH_CONSTRAINT && child.l != 1
                    && verticalBehavior == e_2.b_2.MATCH_CONSTRAINT && child.m_3 != 1;
            // A child with MATCH_CONSTRAINT on only one axis is still measured, with that axis
            // requested as WRAP_CONTENT.
            if (!matchConstraints) {
                if (horizontalBehavior == e_2.b_2.MATCH_CONSTRAINT) {
                    horizontalBehavior = e_2.b_2.WRAP_CONTENT;
                }
                if (verticalBehavior == e_2.b_2.MATCH_CONSTRAINT) {
                    verticalBehavior = e_2.b_2.WRAP_CONTENT;
                }
                J0.a = horizontalBehavior;
                J0.b = verticalBehavior;
                // The child's current P() and v() values are passed as the existing sizes.
                J0.c = child.P();
                J0.d = child.v();
                strategy.a(child, J0);
                child.E0(J0.e);
                child.h0(J0.f);
                child.b0(J0.g);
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

    public void L0() {
        for (int i = 0; i < x0; i++) {
            e_2 child = w0[i];
            if (child == null) {
                continue;
            }
            child.q0(true);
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
    protected void T0(e_2 widget, e_2.b_2 horizontalSpec, int horizontalSize, e_2.b_2 verticalSpec, int verticalSize) {

        // make sure the layout strategy is accessible
        while (K0 == null && G() != null) {
            // The strategy is taken from G() and cached in K0, so later calls reuse it without
            // asking again.
            K0 = ((f_2) G()).U0();
        }

        J0.a = horizontalSpec;
        J0.b = verticalSpec;
        J0.c = horizontalSize;
        J0.d = verticalSize;
        K0.a(widget, J0);

        widget.E0(J0.e);
        widget.h0(J0.f);
        widget.g0(J0.h);
        widget.b0(J0.g);
    }

    @Override
    public void b(f_2 layout) {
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
        A0 = pad;
        E0 = pad;
    }

    /**
     * Sets the padding end value
     *
     * @param pad value to set
     */
    public void a1(int pad) {
        D0 = pad;
    }

    /**
     * Sets the padding right value, also as the resolved right padding
     *
     * @param pad value to set
     */
    public void c1(int pad) {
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
