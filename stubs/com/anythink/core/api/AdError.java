// Stand-in for the AnyThink ad SDK's error: the ad service is not rebuilt here. It carries its reason.
package com.anythink.core.api;

public class AdError
{
    private final String desc;

    public AdError(String desc)
    {
        this.desc = desc;
    }

    @Override
    public String toString()
    {
        return desc;
    }
}
