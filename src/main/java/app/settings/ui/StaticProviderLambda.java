package app.settings.ui;

import factory.DefaultValueFactory;
import functions.ValueSupplier;
import runtime.LambdaBase;

/**
 * Supplies a value chosen by variant; every variant currently calls DefaultValueFactory.create(),
 * so all three shared instances return the same kind of value.
 */
public final class StaticProviderLambda extends LambdaBase implements ValueSupplier {
   public static final StaticProviderLambda FIRST_INSTANCE = new StaticProviderLambda(0, 0);
   public static final StaticProviderLambda SECOND_INSTANCE = new StaticProviderLambda(0, 1);
   public static final StaticProviderLambda THIRD_INSTANCE = new StaticProviderLambda(0, 2);
   public final int variant;

   public StaticProviderLambda(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object get() {
      switch (variant) {
         case 0:
            return DefaultValueFactory.create();
         case 1:
            return DefaultValueFactory.create();
         default:
            return DefaultValueFactory.create();
      }
   }
}
