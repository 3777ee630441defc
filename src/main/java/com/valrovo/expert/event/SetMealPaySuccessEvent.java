package com.valrovo.expert.event;

/**
 * Posted on the event bus when a set meal has been paid (SetMealBuyActivity).
 */
public class SetMealPaySuccessEvent {
}
