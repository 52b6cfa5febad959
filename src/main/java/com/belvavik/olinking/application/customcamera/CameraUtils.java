package com.belvavik.olinking.application.customcamera;

/**
 * 相机工具
 */
public class CameraUtils {

    /**
     * 根据加速度传感器的 x、y 值判断手机方向：0 竖直，90 向左横放，180 倒置，270 向右横放；
     * 方向不明确时返回 -1
     */
    public static int calculateSensorRotation(float x, float y) {
        if (Math.abs(x) > 6 && Math.abs(y) < 4) {
            return x > 6 ? 270 : 90;
        } else if (Math.abs(y) > 6 && Math.abs(x) < 4) {
            return y > 6 ? 0 : 180;
        }
        return -1;
    }
}
