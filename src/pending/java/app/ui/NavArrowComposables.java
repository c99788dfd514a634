/*
 * Wraps the previous and next NavArrowLambda instances in composable lambdas with fixed keys. Both
 * are built once when the class loads, so every use shares the same two objects.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;


public abstract class NavArrowComposables {
    public static final ComposableLambda prevArrowComposable;
    public static final ComposableLambda nextArrowComposable;

    static {
        NavArrowLambda nav_arrow_lambda = NavArrowLambda.INSTANCE;
        prevArrowComposable = new ComposableLambda(-1413711243, nav_arrow_lambda, false);
        NavArrowLambda nav_arrow_lambda2 = NavArrowLambda.NEXT_INSTANCE;
        nextArrowComposable = new ComposableLambda(-1887737226, nav_arrow_lambda2, false);
    }
}
