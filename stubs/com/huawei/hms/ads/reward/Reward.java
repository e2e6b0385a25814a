// Stand-in for Huawei's ad service (not on any registry here): the reward of a watched video.
package com.huawei.hms.ads.reward;

public class Reward {
}
