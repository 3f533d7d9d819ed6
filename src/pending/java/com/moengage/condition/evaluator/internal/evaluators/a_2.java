/*
 * Single-method contract: decide, from a non-null condition model and a non-null attribute value,
 * whether the condition holds.
 */
package com.moengage.condition.evaluator.internal.evaluators;

import attributes.AttributeValue;

import org.jetbrains.annotations.NotNull;

public interface a_2 {
    boolean a(@NotNull com.moengage.condition.evaluator.internal.model.a_2 condition, @NotNull AttributeValue value);
}
