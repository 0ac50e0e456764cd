package com.altero.pugpignet.auth.google;

public final class R {}
