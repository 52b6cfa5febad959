package com.belvavik.olinking.bean;

import java.io.Serializable;

public class ApprovalStatus implements Serializable {

}
