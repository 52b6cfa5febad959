package com.belvavik.olinking.application.invoice.Bean;

import java.io.Serializable;

public class PhotoDistinguishBean implements Serializable {

}
