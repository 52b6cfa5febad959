package com.belvavik.app.common.beans;

import java.io.Serializable;

/**
 * 实体类的基类，可序列化以便在Intent和Bundle中传递
 */
public class BaseModel implements Serializable {
}
