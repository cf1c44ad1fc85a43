// Stand-in for the AnyThink ad SDK's ad information: the ad service is not rebuilt here.
package com.anythink.core.api;

public class ATAdInfo
{
}
