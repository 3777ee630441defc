package com.sylevo.response;

import com.sylevo.protocol.core.Packet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Balances and bound cards, reply 2620: string server time, strings balance, withdrawable balance
 * and free money, short card count, then per card the strings card id, card number, bank code,
 * province, city and bank full name. Null on a read error.
 */
public class AccountInfo {

    public String userBalance;
    public String canBalance;
    public String freeMoney;
    public ArrayList<BankCardItem> cardList = new ArrayList<BankCardItem>();

    public static AccountInfo parse(DataInputStream dis, short id) {
        try {
            Packet.readString(dis);
            AccountInfo info = new AccountInfo();
            info.userBalance = Packet.readString(dis);
            info.canBalance = Packet.readString(dis);
            info.freeMoney = Packet.readString(dis);
            int count = dis.readShort();
            for (int i = 0; i < count; i++) {
                BankCardItem item = new BankCardItem();
                item.cardId = Packet.readString(dis);
                item.cardNumber = Packet.readString(dis);
                item.bankCode = Packet.readString(dis);
                item.province = Packet.readString(dis);
                item.city = Packet.readString(dis);
                item.bankFullName = Packet.readString(dis);
                info.cardList.add(item);
            }
            return info;
        } catch (IOException e) {
            return null;
        }
    }

    public static class BankCardItem {
        public String cardNumber;
        public String bankCode;
        public String province;
        public String city;
        public String bankFullName;
        public String cardId;
    }
}
