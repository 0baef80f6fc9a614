// Stands in for the ads SDK's mediation adapter base; nothing of it is read.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
