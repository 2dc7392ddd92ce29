package app.settings.ui;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a value chosen by variant; every variant currently calls AnalyticsKt.getAnalytics(Firebase.INSTANCE)
,
 * so all three shared instances return the same kind of value.
 */
public final class StaticProviderLambda extends Lambda implements Function0 {
   public static final StaticProviderLambda FIRST_INSTANCE = new StaticProviderLambda(0, 0);
   public static final StaticProviderLambda SECOND_INSTANCE = new StaticProviderLambda(0, 1);
   public static final StaticProviderLambda THIRD_INSTANCE = new StaticProviderLambda(0, 2);
   public final int variant;

   public StaticProviderLambda(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
         case 1:
            return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
         default:
            return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
      }
   }
}
