// Stand-in for the VK SDK API module's 0/1 flag (com.vk.sdk.api.base.dto.BaseBoolInt), with the
// SDK's two values.
package com.vk.sdk.api.base.dto;

public enum BaseBoolInt {
    NO(0),
    YES(1);

    private final int value;

    BaseBoolInt(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
