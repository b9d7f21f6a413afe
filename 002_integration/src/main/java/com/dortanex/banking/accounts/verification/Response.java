/*
 * Maps the schema enumeration Response to Java, with the constants Y and N.
 */
package com.dortanex.banking.accounts.verification;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Response")
@XmlEnum
public enum Response {

    Y,
    N;

}
