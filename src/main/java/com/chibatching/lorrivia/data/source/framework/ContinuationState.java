/*
 * Carries the suspended state of BillingRepository.fetchProductAvailability. invokeSuspend records
 * the resumed value in result, sets the sign bit of label and calls that method again with this
 * object, so it can resume from the label and the L$ fields.
 */
package com.chibatching.lorrivia.data.source.framework;

import com.revenuecat.purchases.EntitlementInfo;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public EntitlementInfo L$4;
    public Object result;
    public int label;
    public final BillingRepository this$0;

    public ContinuationState(BillingRepository billingRepository, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.this$0 = billingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProductAvailability(this);
    }
}
