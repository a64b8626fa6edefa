final class GameCanvas2 extends GameCanvas implements Runnable {
    private static int idleTicks2 = 0;
    private int[] menuOrigin;
    private boolean exitRequested = false;
    private boolean downPressed = false;
    private int screenState = 0;
    private int choiceIndex = 0;
    private boolean dirty = false;
    private String itemSprite = "";
    private int level = 0;
    private int bonusFlag = 0;
    private int cursorRow = 0;
    private int dishType = 0;
    private int[] bonusSlots = new int[3];
    private int[] bonusCounts = new int[5];
    private int bonusSize = 0;
    private int bonusType = 0;

    private void drawScreen() {
        switch (screenState) {
            case 0:
                int filled = 0;
                int i = 0;
                setRgbColor(12808192);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                switch (level) {
                    default:
                        break;
                    case 0:
                        if (bonusFlag == 1) {
                            i = 2;
                            break;
                        } else {
                            i = dirty ? 1 : 0;
                            break;
                        }
                    case 1:
                        i = 3;
                        break;
                    case 3:
                        i = 4;
                        break;
                    case 4:
                        i = 5;
                        break;
                    case 5:
                        i = 6;
                        break;
                    case 7:
                        if (bonusFlag == 1) {
                            i = 2;
                            break;
                        } else {
                            i = dirty ? 1 : 0;
                            break;
                        }
                    case 9:
                        i = 3;
                        break;
                    case 11:
                        i = 4;
                        break;
                    case 15:
                        i = 6;
                        break;
                    case 18:
                        i = 8;
                        break;
                    case 22:
                        i = 9;
                        break;
                }
                // the board slides in from the right edge as idleTicks2 grows
                int nBeginX;
                if ((nBeginX = getWidth() - idleTicks2 * 25) < 0) {
                    nBeginX = 0;
                }
                drawImage("board4", lockSizes[0] + nBeginX, lockSizes[1]);
                switch (i) {
                    default:
                        break;
                    case 0:
                        drawOutlinedText("Salad Temaki", ((getWidth() - font.stringWidth("Salad Temaki")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 1:
                        drawOutlinedText("Salmon Makizushi", ((getWidth() - font.stringWidth("\tSalmon Makizushi")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 2:
                        drawOutlinedText("Shrimp Salad Temaki", ((getWidth() - font.stringWidth("Shrimp Salad Temaki")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 3:
                        drawOutlinedText("Shrimp Nigiri", ((getWidth() - font.stringWidth("Shrimp Nigiri")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 4:
                        drawOutlinedText("Octopus Nigiri", ((getWidth() - font.stringWidth("\tOctopus Nigiri")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 5:
                        drawOutlinedText("Rainbow Don", ((getWidth() - font.stringWidth("Rainbow Don")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 6:
                        drawOutlinedText("Egg Makizushi", ((getWidth() - font.stringWidth("\tEgg Makizushi")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 7:
                        drawOutlinedText("Urchin Don", ((getWidth() - font.stringWidth("Urchin Don")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 8:
                        drawOutlinedText("Urchin Roe Nigiri", ((getWidth() - font.stringWidth("\tUrchin Roe Nigiri")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                    case 9:
                        drawOutlinedText("Shrimp Salmon Temaki", ((getWidth() - font.stringWidth("Shrimp Salmon Temaki")) / 2) + nBeginX, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                        break;
                }
                drawFrame("order", lockSizes[0] + keySizes[0] + nBeginX, lockSizes[1] + keySizes[1], i);
                if (level == 4 || level == 13) {
                    // these levels show the generated order instead of a fixed recipe
                    for (int k = 0; k < 9; k++) {
                        if (model.customOrder[k] != 0) {
                            filled++;
                        }
                    }
                    int slot = (7 - filled) / 2;
                    drawFrame("cup_s", lockSizes[0] + doorOffsets[0][0] + nBeginX, lockSizes[1] + doorOffsets[0][1], model.customOrder[0] - 1);
                    drawFrame("no1", ((lockSizes[0] + doorOffsets[0][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[0] - 1);
                    int i2 = 1;
                    while (i2 < 9) {
                        if (model.customOrder[i2] != 0) {
                            slot++;
                            if (model.customOrder[i2] == 1) {
                                drawImage("item2_s", lockSizes[0] + doorOffsets[1][0] + nBeginX, lockSizes[1] + doorOffsets[1][1]);
                                drawFrame("no1", ((lockSizes[0] + doorOffsets[1][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[i2] - 1);
                            } else if (model.customOrder[i2] == 2) {
                                drawImage("item1_s", lockSizes[0] + doorOffsets[2][0] + nBeginX, lockSizes[1] + doorOffsets[2][1]);
                                drawFrame("no1", ((lockSizes[0] + doorOffsets[2][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[i2] - 1);
                            } else {
                                if (model.customOrder[i2] < 10) {
                                    drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((slot - 3) * 23) + nBeginX, lockSizes[1] + doorOffsets[3][1], model.customOrder[i2] - 3);
                                } else {
                                    drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((slot - 3) * 23) + nBeginX, lockSizes[1] + doorOffsets[3][1], model.customOrder[i2]);
                                }
                                if (i2 < 4) {
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((slot - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[i2] - 1);
                                } else {
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((slot - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), chainOffsets[model.customOrder[i2] - 1] - 1);
                                }
                            }
                        }
                        i2++;
                    }
                } else {
                    for (int i3 = 0; i3 < slotTable[i].length; i3++) {
                        if (slotTable[i][i3] != 0) {
                            filled++;
                        }
                    }
                    int x2 = (7 - filled) / 2;
                    drawFrame("cup_s", lockSizes[0] + doorOffsets[0][0] + nBeginX, lockSizes[1] + doorOffsets[0][1], slotTable[i][0] - 1);
                    drawFrame("no1", ((lockSizes[0] + doorOffsets[0][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[i][0] - 1);
                    int i5 = 1;
                    while (i5 < slotTable[i].length) {
                        if (slotTable[i][i5] != 0) {
                            x2++;
                            if (slotTable[i][i5] == 1) {
                                if (i == 1 || i == 6) {
                                    drawImage("item2_s", lockSizes[0] + doorOffsets[2][0] + nBeginX, lockSizes[1] + doorOffsets[2][1]);
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[2][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[i][i5] - 1);
                                } else {
                                    drawImage("item2_s", lockSizes[0] + doorOffsets[1][0] + nBeginX, lockSizes[1] + doorOffsets[1][1]);
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[1][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[i][i5] - 1);
                                }
                            } else if (slotTable[i][i5] == 2) {
                                if (i == 1 || i == 6) {
                                    drawImage("item1_s", lockSizes[0] + doorOffsets[1][0] + nBeginX, lockSizes[1] + doorOffsets[1][1]);
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[1][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[i][i5] - 1);
                                } else {
                                    drawImage("item1_s", lockSizes[0] + doorOffsets[2][0] + nBeginX, lockSizes[1] + doorOffsets[2][1]);
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[2][0]) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[i][i5] - 1);
                                }
                            } else {
                                if (slotTable[i][i5] < 10) {
                                    drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((x2 - 3) * 23) + nBeginX, lockSizes[1] + doorOffsets[3][1], slotTable[i][i5] - 3);
                                } else {
                                    drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((x2 - 3) * 23) + nBeginX, lockSizes[1] + doorOffsets[3][1], slotTable[i][i5]);
                                }
                                if (i5 < 4) {
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((x2 - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[i][i5] - 1);
                                } else {
                                    drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((x2 - 3) * 23) - (getFrameWidth("no1") / 2)) + nBeginX, lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), chainOffsets[slotTable[i][i5] - 1] - 1);
                                }
                            }
                        }
                        i5++;
                    }
                }
                if (idleTicks2 > (1000 / ((int) frameInterval))) {
                    drawOutlinedText("Press any key.", (getWidth() - font.stringWidth("Press any key.")) / 2, getHeight() - font.getHeight(), paletteColors[0], 0xffffff);
                }
                drawImage("new", dialogLayout[0] + nBeginX, dialogLayout[1]);
                return;
            case 1:
                drawImage("board4", lockSizes[0], lockSizes[1]);
                drawOutlinedText("Rainbow Don", (getWidth() - font.stringWidth("Rainbow Don")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                drawFrame("order", lockSizes[0] + keySizes[0], lockSizes[1] + keySizes[1], 5);
                if (idleTicks2 > (1000 / ((int) frameInterval))) {
                    drawOutlinedText("Press any key to start", (getWidth() - font.stringWidth("Press any key to start")) / 2, menuOrigin[1] + arrowOffsets[0][1] + portraitLayout[2][1] + (-30), paletteColors[0], 0xffffff);
                }
                drawImage("new", dialogLayout[0], dialogLayout[1]);
                return;
            case 2:
                setRgbColor(15447593);
                graphics.fillRect(shieldSizes[0], shieldSizes[1], 91, 71);
                drawImage("table1", shieldSizes[0] + bellSizes[0], shieldSizes[1] + bellSizes[1]);
                drawFrame("cup", shieldSizes[0] + candleSizes[0], shieldSizes[1] + candleSizes[1], 3);
                this.bonusSlots[0] = 1;
                this.itemSprite = "itembig3";
                setRgbColor(0xffffff);
                graphics.fillRect(gateLayout[2][0], gateLayout[2][1], 26, 26);
                graphics.fillRect(gateLayout[1][0], gateLayout[1][1], getFrameWidth("item1"), getFrameHeight("item1"));
                graphics.fillRect(gateLayout[0][0], gateLayout[0][1], getFrameWidth("item2"), getFrameHeight("item2"));
                for (int i6 = 0; i6 < this.bonusSize; i6++) {
                    if (this.cursorRow == 2 && this.bonusSlots[i6] >= 10) {
                        drawFrame(this.itemSprite, shieldSizes[0] + cartOffsets[0][0], shieldSizes[1] + cartOffsets[0][1], (this.bonusSlots[i6] - 1) - 3);
                    } else {
                        drawFrame(this.itemSprite, shieldSizes[0] + cartOffsets[0][0], shieldSizes[1] + cartOffsets[0][1], this.bonusSlots[i6] - 1);
                    }
                }
                for (int i7 = 0; i7 < this.bonusType; i7++) {
                    switch (this.bonusCounts[i7]) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            drawFrame(this.itemSprite, shieldSizes[0] + cartOffsets[i7 + 1][0], shieldSizes[1] + cartOffsets[i7 + 1][1], this.bonusCounts[i7] - 1);
                            break;
                        case 8:
                        case 9:
                            drawFrame(this.itemSprite, shieldSizes[0] + cartOffsets[i7 + 1][0], shieldSizes[1] + cartOffsets[i7 + 1][1], this.bonusCounts[i7] - 1);
                            break;
                        case 10:
                        case 11:
                        case 12:
                            drawFrame(this.itemSprite, shieldSizes[0] + cartOffsets[i7 + 1][0], shieldSizes[1] + cartOffsets[i7 + 1][1], (this.bonusCounts[i7] - 1) - 3);
                            break;
                    }
                }
                drawOutlinedText("Please choose 5 materials!", (getWidth() - font.stringWidth("Please choose 5 materials!")) / 2, bubbleLayout[1], paletteColors[0], 0xffffff);
                this.exitRequested = false;
                this.downPressed = false;
                return;
            case 3:
                drawImage("board4", lockSizes[0], lockSizes[1]);
                drawOutlinedText("confirm?", (getWidth() - font.stringWidth("confirm?")) / 2, menuOrigin[1] + arrowOffsets[0][1] + wallLayout[0], paletteColors[0], 0xffffff);
                drawOutlinedText("Y             N", (getWidth() - font.stringWidth("Y             N")) / 2, menuOrigin[1] + arrowOffsets[0][1] + wallLayout[1], paletteColors[0], 0xffffff);
                setRgbColor(paletteColors[1]);
                graphics.drawRect(((getWidth() - font.stringWidth("Y             N")) / 2) + (font.stringWidth("Y            ") * this.choiceIndex) + (-3), (menuOrigin[1] + arrowOffsets[0][1] + wallLayout[1]) - 1, font.stringWidth("Y ") + 3, font.getHeight());
                graphics.drawRect(((getWidth() - font.stringWidth("Y             N")) / 2) + (font.stringWidth("Y            ") * this.choiceIndex) + (-5), (menuOrigin[1] + arrowOffsets[0][1] + wallLayout[1]) - 3, font.stringWidth("Y ") + 7, font.getHeight() + 4);
                break;
        }
    }

    private void drawOrderPanel() {
        int i = 0;
        setRgbColor(12808192);
        graphics.fillRect(lockSizes[0], lockSizes[1], 148, 162);
        setRgbColor(0xffffff);
        graphics.fillRect(lockSizes[0] + 2, lockSizes[1] + 75, 144, 85);
        setRgbColor(26367);
        graphics.drawRect(lockSizes[0], lockSizes[1], 148, 162);
        drawFrame("arr2", lockSizes[0] + frameOffsets[0][0] + (exitRequested ? -1 : 0), lockSizes[1] + frameOffsets[0][1], 0);
        drawFrame("arr2", lockSizes[0] + frameOffsets[1][0] + (downPressed ? 1 : 0), lockSizes[1] + frameOffsets[1][1], 1);
        if (this.dishType == 5) {
            drawOutlinedText("Rainbow Don", lockSizes[0] + ribbonSizes[0], lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
            drawFrame("order", lockSizes[0] + keySizes[0], lockSizes[1] + keySizes[1], this.dishType);
            for (int i2 = 0; i2 < 9; i2++) {
                if (model.customOrder[i2] != 0) {
                    i++;
                }
            }
            int j = (7 - i) / 2;
            drawFrame("cup_s", lockSizes[0] + doorOffsets[0][0], lockSizes[1] + doorOffsets[0][1], model.customOrder[0] - 1);
            drawFrame("no1", lockSizes[0] + doorOffsets[0][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[0] - 1);
            int j2 = 1;
            while (j2 < 9) {
                if (model.customOrder[j2] != 0) {
                    j++;
                    if (model.customOrder[j2] == 1) {
                        drawImage("item2_s", lockSizes[0] + doorOffsets[1][0], lockSizes[1] + doorOffsets[1][1]);
                        drawFrame("no1", lockSizes[0] + doorOffsets[1][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[j2] - 1);
                    } else if (model.customOrder[j2] == 2) {
                        drawImage("item1_s", lockSizes[0] + doorOffsets[2][0], lockSizes[1] + doorOffsets[2][1]);
                        drawFrame("no1", lockSizes[0] + doorOffsets[2][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[j2] - 1);
                    } else {
                        if (model.customOrder[j2] < 10) {
                            drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((j - 3) * 23), lockSizes[1] + doorOffsets[3][1], model.customOrder[j2] - 3);
                        } else {
                            drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((j - 3) * 23), lockSizes[1] + doorOffsets[3][1], model.customOrder[j2]);
                        }
                        if (j2 < 4) {
                            drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), model.customOrder[j2] - 1);
                        } else {
                            drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), chainOffsets[model.customOrder[j2 + (this.dishType == 7 ? 10 : 0)] - 1] - 1);
                        }
                    }
                }
                j2++;
            }
        } else {
            switch (this.dishType) {
                case 0:
                    drawOutlinedText("Salad Temaki", (getWidth() - font.stringWidth("Salad Temaki")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 1:
                    drawOutlinedText("Salmon Makizushi", (getWidth() - font.stringWidth("Salmon Makizushi")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 2:
                    drawOutlinedText("Shrimp Salad Temaki", (getWidth() - font.stringWidth("\tShrimp Salad Temaki")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 3:
                    drawOutlinedText("Shrimp Nigiri", (getWidth() - font.stringWidth("Shrimp Nigiri")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 4:
                    drawOutlinedText("Octopus Nigiri", (getWidth() - font.stringWidth("Octopus Nigiri")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 5:
                    drawOutlinedText("Rainbow Don", (getWidth() - font.stringWidth("Rainbow Don")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 6:
                    drawOutlinedText("Egg Makizushi ", (getWidth() - font.stringWidth("Egg Makizushi ")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 7:
                    drawOutlinedText("Urchin Don", (getWidth() - font.stringWidth("Urchin Don")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 8:
                    drawOutlinedText("Urchin Roe Nigiri", (getWidth() - font.stringWidth("Urchin Roe Nigiri")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
                case 9:
                    drawOutlinedText("Shrimp Salmon Temaki", (getWidth() - font.stringWidth("Shrimp Salmon Temaki")) / 2, lockSizes[1] + ribbonSizes[1], paletteColors[0], 0xffffff);
                    break;
            }
            drawFrame("order", lockSizes[0] + keySizes[0], lockSizes[1] + keySizes[1], this.dishType);
            for (int i3 = 0; i3 < slotTable[this.dishType].length; i3++) {
                if (slotTable[this.dishType][i3] != 0) {
                    i++;
                }
            }
            int j = (7 - i) / 2;
            drawFrame("cup_s", lockSizes[0] + doorOffsets[0][0], lockSizes[1] + doorOffsets[0][1], slotTable[this.dishType][0] - 1);
            drawFrame("no1", lockSizes[0] + doorOffsets[0][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[0][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[this.dishType][0] - 1);
            int j3 = 1;
            while (j3 < slotTable[this.dishType].length) {
                if (slotTable[this.dishType][j3] != 0) {
                    j++;
                    if (slotTable[this.dishType][j3] == 1) {
                        if (this.dishType == 1 || this.dishType == 6) {
                            drawImage("item2_s", lockSizes[0] + doorOffsets[2][0], lockSizes[1] + doorOffsets[2][1]);
                            drawFrame("no1", lockSizes[0] + doorOffsets[2][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[this.dishType][j3] - 1);
                        } else {
                            drawImage("item2_s", lockSizes[0] + doorOffsets[1][0], lockSizes[1] + doorOffsets[1][1]);
                            drawFrame("no1", lockSizes[0] + doorOffsets[1][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[this.dishType][j3] - 1);
                        }
                    } else if (slotTable[this.dishType][j3] == 2) {
                        if (this.dishType == 1 || this.dishType == 6) {
                            drawImage("item1_s", lockSizes[0] + doorOffsets[1][0], lockSizes[1] + doorOffsets[1][1]);
                            drawFrame("no1", lockSizes[0] + doorOffsets[1][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[1][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[this.dishType][j3] - 1);
                        } else {
                            drawImage("item1_s", lockSizes[0] + doorOffsets[2][0], lockSizes[1] + doorOffsets[2][1]);
                            drawFrame("no1", lockSizes[0] + doorOffsets[2][0] - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[2][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[this.dishType][j3] - 1);
                        }
                    } else {
                        if (slotTable[this.dishType][j3] < 10) {
                            drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((j - 3) * 23), lockSizes[1] + doorOffsets[3][1], slotTable[this.dishType][j3] - 3);
                        } else {
                            drawFrame("item_s", lockSizes[0] + doorOffsets[3][0] + ((j - 3) * 23), lockSizes[1] + doorOffsets[3][1], slotTable[this.dishType][j3]);
                        }
                        if (j3 < 4) {
                            drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), slotTable[this.dishType][j3] - 1);
                        } else {
                            drawFrame("no1", ((lockSizes[0] + doorOffsets[3][0]) + ((j - 3) * 23)) - (getFrameWidth("no1") / 2), lockSizes[1] + doorOffsets[3][1] - ((getFrameHeight("no1") / 3) << 1), chainOffsets[slotTable[this.dishType][j3] - 1] - 1);
                        }
                    }
                }
                j3++;
            }
        }
        this.exitRequested = false;
        this.downPressed = false;
    }
}
