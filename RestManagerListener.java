package com.solsatra.GLSocialLib.GameAPI;
interface RestManagerListener { void onRestError(String e); void onRestResponse(String r); }
