// Stand-in for the IronSource SDK, not the SDK.
package com.ironsource.mediationsdk.model;

/**
 * This class is empty, so it carries no reward name or amount, unlike the SDK's getRewardName and
 * getRewardAmount.
 */
public class Placement {
}
