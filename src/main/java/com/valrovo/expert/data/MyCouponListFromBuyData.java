package com.valrovo.expert.data;

public class MyCouponListFromBuyData {
}
