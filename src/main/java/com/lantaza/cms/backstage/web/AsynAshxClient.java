package com.lantaza.cms.backstage.web;

// The same request as Asynhttpclient, posted to an .ashx handler (e.g. CmsDataDown)
public class AsynAshxClient extends Asynhttpclient {
	@Override
	String Extension() {
		return ".ashx?";
	}
}
