/*
 * Wraps the previous and next NavArrowLambda instances in composable lambdas with fixed keys. Both
 * are built once when the class loads, so every use shares the same two objects.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


public abstract class NavArrowComposables {
    public static final ComposableLambda prevArrowComposable;
    public static final ComposableLambda nextArrowComposable;

    static {
        NavArrowLambda nav_arrow_lambda = NavArrowLambda.INSTANCE;
        prevArrowComposable = ComposableLambdaKt.composableLambdaInstance(-1413711243, false, nav_arrow_lambda);
        NavArrowLambda nav_arrow_lambda2 = NavArrowLambda.NEXT_INSTANCE;
        nextArrowComposable = ComposableLambdaKt.composableLambdaInstance(-1887737226, false, nav_arrow_lambda2);
    }
}
